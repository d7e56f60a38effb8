// Stand-in for jdaddressselector's selection listener: a small working replacement written from
// this app's callers.
package chihane.jdaddressselector;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

public interface OnAddressSelectedListener {
    /** street is null: the bundled address data stops at the county level. */
    void onAddressSelected(Province province, City city, County county, Street street);
}
