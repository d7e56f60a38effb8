// Stand-in for jdaddressselector's BottomDialog: a small working replacement written from this
// app's callers. A bottom dialog choosing an address level by level: tabs for province, city and
// county above a list of the current level; a tab goes back to its level. The addresses come from
// the city JSON bundled in the app's assets ({"areaId", "areaName", "cities": [{..., "counties"}]}).
// Picking a county reports the three levels and closes the dialog.
package chihane.jdaddressselector;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;

public class BottomDialog extends Dialog {

    /** The app's bundled address file. */
    static final String ADDRESS_ASSET = "city20181030.json";
    private static final String[] CHILD_KEYS = {"cities", "counties"};

    private OnAddressSelectedListener listener;
    private JsonArray provinces;
    private final JsonObject[] chosen = new JsonObject[3];
    private int level;
    private final TextView[] tabs = new TextView[3];
    private final ListView listView;
    private final List<JsonObject> shown = new ArrayList<>();

    public BottomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout tabBar = new LinearLayout(context);
        for (int i = 0; i < tabs.length; i++) {
            final int tabLevel = i;
            tabs[i] = new TextView(context);
            tabs[i].setPadding(pad, pad, pad, pad);
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLevel(tabLevel);
                }
            });
            tabBar.addView(tabs[i]);
        }
        root.addView(tabBar);
        listView = new ListView(context);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(shown.get(position));
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (context.getResources().getDisplayMetrics().heightPixels * 0.5f)));
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        if (provinces == null) provinces = loadProvinces();
        showLevel(level);
        super.show();
    }

    private JsonArray loadProvinces() {
        try (InputStreamReader reader = new InputStreamReader(getContext().getAssets().open(ADDRESS_ASSET), "UTF-8")) {
            return new JsonParser().parse(reader).getAsJsonArray();
        } catch (Exception e) {
            Log.e("BottomDialog", "address data: " + e.getMessage());
            return new JsonArray();
        }
    }

    private void showLevel(int newLevel) {
        if (newLevel > 0 && chosen[newLevel - 1] == null) return;
        level = newLevel;
        JsonArray items = level == 0 ? provinces : children(chosen[level - 1], CHILD_KEYS[level - 1]);
        shown.clear();
        List<String> names = new ArrayList<>();
        for (JsonElement e : items) {
            shown.add(e.getAsJsonObject());
            names.add(text(e.getAsJsonObject(), "areaName"));
        }
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        for (int i = 0; i < tabs.length; i++) {
            boolean reached = i == 0 || chosen[i - 1] != null;
            tabs[i].setVisibility(reached && i <= level || chosen[i] != null ? View.VISIBLE : View.GONE);
            tabs[i].setText(chosen[i] != null && i != level ? text(chosen[i], "areaName") : "请选择");
            tabs[i].setTextColor(i == level ? 0xFFE53935 : 0xFF333333);
        }
    }

    private void choose(JsonObject item) {
        chosen[level] = item;
        for (int i = level + 1; i < chosen.length; i++) chosen[i] = null;
        // Unlike the library's selector, which goes on to a fourth, street level, this stub ends
        // at the county, or at any earlier level whose item has no children; it closes the dialog
        // and always reports a null street.
        if (level < chosen.length - 1 && children(item, CHILD_KEYS[level]).size() > 0) {
            showLevel(level + 1);
            return;
        }
        showLevel(level);
        dismiss();
        if (listener != null) {
            listener.onAddressSelected(
                    new Province(text(chosen[0], "areaId"), text(chosen[0], "areaName")),
                    chosen[1] == null ? null : new City(text(chosen[1], "areaId"), text(chosen[1], "areaName")),
                    chosen[2] == null ? null : new County(text(chosen[2], "areaId"), text(chosen[2], "areaName")),
                    null);
        }
    }

    private static JsonArray children(JsonObject item, String key) {
        return item != null && item.has(key) && item.get(key).isJsonArray() ? item.getAsJsonArray(key) : new JsonArray();
    }

    private static String text(JsonObject item, String key) {
        return item.has(key) && !item.get(key).isJsonNull() ? item.get(key).getAsString() : "";
    }
}
