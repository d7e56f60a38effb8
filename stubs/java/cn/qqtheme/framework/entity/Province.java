// Stand-in for AndroidPicker's Province entity: a small working replacement written from this
// app's callers. Parsed by Gson from the bundled city JSON ({"areaId", "areaName", "cities": [...]}).
package cn.qqtheme.framework.entity;

import java.util.ArrayList;
import java.util.List;

public class Province {

    private String areaId;
    private String areaName;
    private List<City> cities = new ArrayList<>();

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public List<City> getCities() {
        return cities == null ? new ArrayList<City>() : cities;
    }

    @Override
    public String toString() {
        return areaName == null ? "" : areaName;
    }
}
