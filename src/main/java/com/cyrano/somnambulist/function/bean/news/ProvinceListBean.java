/*
 * Groups provinces under one head letter, with Gson's SerializedName annotations fixing the JSON
 * keys each field maps to. ListBean holds one province and compares by value across all four of
 * its fields, so two instances built from the same data are equal and hash alike.
 */
package com.cyrano.somnambulist.function.bean.news;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;
import java.util.Objects;

public class ProvinceListBean {

  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Gson uses the key head_letter for this field, so the Java name can be renamed without changing
   * the JSON it reads or writes.
   */
  @SerializedName("head_letter")
  private String headLetter;

  /**
   * One ListBean per province, under the JSON key list; this is null if the key is absent or the
   * field is never set.
   */
  @SerializedName("list")
  private List<ListBean> list;

  public String getHeadLetter() {
    return headLetter;
  }

  public void setHeadLetter(String headLetter) {
    this.headLetter = headLetter;
  }

  public List<ListBean> getList() {
    return list;
  }

  public void setList(List<ListBean> list) {
    this.list = list;
  }

  /**
   * A single province. Every field is mapped to a snake_case JSON key through SerializedName.
   */
  public static class ListBean {

    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("province_id")
    private String provinceId;
    @SerializedName("province_name")
    private String provinceName;
    @SerializedName("head_letter")
    private String headLetter;
    @SerializedName("short_name")
    private String shortName;

    public String getProvinceId() {
      return provinceId;
    }

    public void setProvinceId(String provinceId) {
      this.provinceId = provinceId;
    }

    public String getProvinceName() {
      return provinceName;
    }

    public void setProvinceName(String provinceName) {
      this.provinceName = provinceName;
    }

    public String getHeadLetter() {
      return headLetter;
    }

    public void setHeadLetter(String headLetter) {
      this.headLetter = headLetter;
    }

    public String getShortName() {
      return shortName;
    }

    public void setShortName(String shortName) {
      this.shortName = shortName;
    }

    @Override
    public boolean equals(Object o) {
      // A supported PatchProxy result is unboxed and returned before any field comparison takes
      // place.
      if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, 337, new Class[]{Object.class}, boolean.class)) {
        PatchProxyResult patchProxyResult = PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, 337, new Class[]{Object.class}, boolean.class);
        if (patchProxyResult.isSupported) {
          return ((Boolean) patchProxyResult.result).booleanValue();
        }
      }
      if (this == o) return true;
      // getClass comparison rather than instanceof, so an instance of a subclass never equals a
      // plain ListBean.
      if (o == null || getClass() != o.getClass()) return false;
      ListBean listBean = (ListBean) o;
      // Objects.equals treats two nulls as equal, so two beans with all fields unset compare
      // equal. Beans that differ in any one field, such as shortName alone, compare unequal.
      return Objects.equals(provinceId, listBean.provinceId) &&
              Objects.equals(provinceName, listBean.provinceName) &&
              Objects.equals(headLetter, listBean.headLetter) &&
              Objects.equals(shortName, listBean.shortName);
    }

    @Override
    public int hashCode() {
      // Hashes the same four fields that equals compares, keeping the two consistent; Objects.hash
      // accepts null fields.
      return Objects.hash(provinceId, provinceName, headLetter, shortName);
    }
  }
}
