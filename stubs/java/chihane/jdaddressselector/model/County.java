// Stand-in for jdaddressselector's County model: a small working replacement written from this app's
// callers.
package chihane.jdaddressselector.model;

public class County {
    public String id;
    public String name;

    public County(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
