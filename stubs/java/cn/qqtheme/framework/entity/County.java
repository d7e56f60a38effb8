// Stand-in for AndroidPicker's County entity: a small working replacement written from this app's
// callers. Parsed by Gson from the bundled city JSON ({"areaId", "areaName"}).
package cn.qqtheme.framework.entity;

public class County {

    private String areaId;
    private String areaName;

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    @Override
    public String toString() {
        return areaName == null ? "" : areaName;
    }
}
