// Stand-in for Fragmentation's DefaultHorizontalAnimator: a small working replacement written from
// this app's callers. The app never starts fragments with an animation, so it carries none.
package me.yokeyword.fragmentation.anim;

public class DefaultHorizontalAnimator extends FragmentAnimator {

    public DefaultHorizontalAnimator() {
        super(0, 0, 0, 0);
    }
}
