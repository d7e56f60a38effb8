// Stand-in for AndroidPicker's City entity: a small working replacement written from this app's
// callers. Parsed by Gson from the bundled city JSON ({"areaId", "areaName", "counties": [...]}).
package cn.qqtheme.framework.entity;

import java.util.ArrayList;
import java.util.List;

public class City {

    private String areaId;
    private String areaName;
    private List<County> counties = new ArrayList<>();

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public List<County> getCounties() {
        return counties == null ? new ArrayList<County>() : counties;
    }

    @Override
    public String toString() {
        return areaName == null ? "" : areaName;
    }
}
