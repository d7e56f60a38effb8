// Stand-in for AndroidPicker's AddressPicker: a small working replacement written from this app's
// callers. A bottom dialog over the Activity with three wheels (province, city, county) linked to
// each other, a cancel and a submit button; submit reports the three centred items.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

public class AddressPicker {

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }

    private final Activity activity;
    private final ArrayList<Province> provinces;
    private OnAddressPickListener onAddressPickListener;
    private Dialog dialog;
    private WheelView provinceWheel, cityWheel, countyWheel;
    private TextView cancelView, submitView;
    private View topLine;

    private boolean canceledOnTouchOutside = true;
    private float dividerRatio = 0;
    private boolean cycleDisable = false;
    private int dividerColor = 0xFF83CDE6;
    private int textColor = 0xFF0288CE;
    private int cancelTextColor = Color.BLACK;
    private int submitTextColor = Color.BLACK;
    private int pressedTextColor = 0;
    private int topLineColor = 0xFFDDDDDD;
    private int textSize = 16;
    private int provinceIndex, cityIndex, countyIndex;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        this.activity = activity;
        this.provinces = provinces == null ? new ArrayList<Province>() : provinces;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.onAddressPickListener = listener;
    }

    public void setCanceledOnTouchOutside(boolean canceled) {
        this.canceledOnTouchOutside = canceled;
        if (dialog != null) dialog.setCanceledOnTouchOutside(canceled);
    }

    /** 0 draws the wheel dividers across the whole width; any other ratio only under the text. */
    public void setDividerRatio(float ratio) {
        this.dividerRatio = ratio;
    }

    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    public void setDividerColor(int color) {
        this.dividerColor = color;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public void setCancelTextColor(int color) {
        this.cancelTextColor = color;
    }

    public void setPressedTextColor(int color) {
        this.pressedTextColor = color;
    }

    public void setSubmitTextColor(int color) {
        this.submitTextColor = color;
    }

    public void setTopLineColor(int color) {
        this.topLineColor = color;
    }

    /** Wheel text size in sp. */
    public void setTextSize(int size) {
        this.textSize = size;
    }

    /** Preselects the items with these names; a name not found selects the first item. */
    public void setSelectedItem(String province, String city, String county) {
        provinceIndex = Math.max(0, indexOf(provinces, province));
        List<City> cities = cities(provinceIndex);
        cityIndex = Math.max(0, indexOf(cities, city));
        countyIndex = Math.max(0, indexOf(counties(provinceIndex, cityIndex), county));
        if (dialog != null) bindWheels();
    }

    public void show() {
        if (dialog == null) dialog = createDialog();
        applyStyle();
        bindWheels();
        if (!dialog.isShowing()) dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    private Dialog createDialog() {
        Dialog d = new Dialog(activity);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = activity.getResources().getDisplayMetrics().density;
        int pad = (int) (15 * density);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(activity);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        cancelView = barButton("取消", pad);
        submitView = barButton("确定", pad);
        bar.addView(cancelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bar.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submitView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        topLine = new View(activity);
        root.addView(topLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));

        LinearLayout wheels = new LinearLayout(activity);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setPadding(0, pad, 0, pad);
        provinceWheel = new WheelView(activity);
        cityWheel = new WheelView(activity);
        countyWheel = new WheelView(activity);
        for (WheelView wheel : new WheelView[]{provinceWheel, cityWheel, countyWheel}) {
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        provinceWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                provinceIndex = index;
                cityIndex = 0;
                countyIndex = 0;
                bindWheels();
            }
        });
        cityWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                cityIndex = index;
                countyIndex = 0;
                bindWheels();
            }
        });
        countyWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                countyIndex = index;
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onAddressPickListener != null && !provinces.isEmpty()) {
                    List<City> cities = cities(provinceIndex);
                    List<County> counties = counties(provinceIndex, cityIndex);
                    onAddressPickListener.onAddressPicked(provinces.get(provinceIndex),
                            cities.isEmpty() ? null : cities.get(cityIndex),
                            counties.isEmpty() ? null : counties.get(countyIndex));
                }
            }
        });

        d.setContentView(root);
        Window window = d.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return d;
    }

    private TextView barButton(String text, int pad) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextSize(16);
        view.setPadding(pad, pad * 2 / 3, pad, pad * 2 / 3);
        view.setClickable(true);
        return view;
    }

    private void applyStyle() {
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        cancelView.setTextColor(buttonColors(cancelTextColor));
        submitView.setTextColor(buttonColors(submitTextColor));
        topLine.setBackgroundColor(topLineColor);
        for (WheelView wheel : new WheelView[]{provinceWheel, cityWheel, countyWheel}) {
            wheel.setCyclic(!cycleDisable);
            wheel.setTextSize(textSize);
            wheel.setItemsVisible(5);
            wheel.setLineSpacingMultiplier(2.2f);
            wheel.setScaleContent(1f);
            wheel.setTextColorCenter(textColor);
            wheel.setTextColorOut((textColor & 0x00FFFFFF) | 0x80000000);
            wheel.setDividerColor(dividerColor);
            wheel.setDividerType(dividerRatio == 0 ? WheelView.DividerType.FILL : WheelView.DividerType.WRAP);
        }
    }

    private ColorStateList buttonColors(int color) {
        int pressed = pressedTextColor == 0 ? color : pressedTextColor;
        return new ColorStateList(new int[][]{{android.R.attr.state_pressed}, {}}, new int[]{pressed, color});
    }

    /** Fills each wheel from the current indexes, the city and county lists following the province. */
    private void bindWheels() {
        if (provinceWheel == null) return;
        List<City> cities = cities(provinceIndex);
        List<County> counties = counties(provinceIndex, cityIndex);
        provinceWheel.setAdapter(new ArrayWheelAdapter<>(provinces));
        provinceWheel.setCurrentItem(provinceIndex);
        cityWheel.setAdapter(new ArrayWheelAdapter<>(cities));
        cityWheel.setCurrentItem(cityIndex);
        countyWheel.setAdapter(new ArrayWheelAdapter<>(counties));
        countyWheel.setCurrentItem(countyIndex);
    }

    private List<City> cities(int province) {
        return province < provinces.size() ? provinces.get(province).getCities() : new ArrayList<City>();
    }

    private List<County> counties(int province, int city) {
        List<City> cities = cities(province);
        return city < cities.size() ? cities.get(city).getCounties() : new ArrayList<County>();
    }

    private static int indexOf(List<?> items, String name) {
        if (TextUtils.isEmpty(name)) return -1;
        for (int i = 0; i < items.size(); i++) {
            if (name.equals(items.get(i).toString())) return i;
        }
        return -1;
    }
}
