// Stand-in for jdaddressselector's City model: a small working replacement written from this app's
// callers.
package chihane.jdaddressselector.model;

public class City {
    public String id;
    public String name;

    public City(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
