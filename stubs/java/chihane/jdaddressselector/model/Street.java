// Stand-in for jdaddressselector's Street model: a small working replacement written from this app's
// callers.
package chihane.jdaddressselector.model;

public class Street {
    public String id;
    public String name;

    public Street(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
