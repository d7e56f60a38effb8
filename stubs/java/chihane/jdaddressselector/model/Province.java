// Stand-in for jdaddressselector's Province model: a small working replacement written from this app's
// callers.
package chihane.jdaddressselector.model;

public class Province {
    public String id;
    public String name;

    public Province(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
