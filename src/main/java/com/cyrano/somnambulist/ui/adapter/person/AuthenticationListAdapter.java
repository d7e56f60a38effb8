/*
 * Builds an authentication form out of cards, then checks and collects what the user entered.
 * convert rebuilds each card's rows from its fields and registers every input in inputViewMap;
 * field_type "1" to "4" selects plain text, digits, a list pick or an address pick with a detail
 * box. For list and address picks the adapter only forwards the tap to choseItemClickListener, and
 * results come back by key through updateValue or updateAddressValue. checkHaveNoInput reports the
 * first empty input, and getAllInputContent turns the filled inputs into JSON. Most methods first
 * ask PatchProxy whether changeQuickRedirect takes the call, and return at once (or with its
 * result) if it does.
 */
package com.cyrano.somnambulist.ui.adapter.person;

import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.person.AuthFieldBean;
import com.cyrano.somnambulist.function.bean.person.AuthListBean;
import com.cyrano.somnambulist.ui.activity.person.connector.AuthChoseItemClickListener;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One card per AuthListBean, holding one input row per AuthFieldBean. Inputs are kept in
 * inputViewMap under their field_id, plus one entry per detail-address box under
 * detailAddressViewKey followed by its field's field_id. They are read back from there to
 * validate and to build the answer JSON.
 */
public class AuthenticationListAdapter extends BaseQuickAdapter<AuthListBean, BaseViewHolder> {
    /**
     * Same value as the tag key that updateAddressValue and getSpecialTag pass to setTag and
     * getTag as a literal.
     */
    private static final int ADDRESS_TAG_ID = -1;
    public static ChangeQuickRedirect changeQuickRedirect;
    private ChangeAuthAddressShowListener changeAuthAddressShowListener;
    private AuthChoseItemClickListener choseItemClickListener;
    /**
     * Prefix for detail-box keys; checkHaveNoInput and getAllInputContent treat every key starting
     * with it as a detail box rather than a field_id.
     */
    private String detailAddressViewKey = "detailAddress";
    /**
     * Insertion order follows binding order, with each field's main input put before its detail
     * box; validation and JSON building both walk this order. A field_id bound again replaces its
     * earlier view.
     */
    private Map<String, View> inputViewMap = new LinkedHashMap();

    public interface ChangeAuthAddressShowListener {
        /**
         * addressViewID is the field_id of the address row and choseAddressIdStr is its stored
         * answer.
         */
        void findAddressStr(String addressViewID, String choseAddressIdStr);
    }

    public AuthenticationListAdapter(@Nullable List<AuthListBean> data) {
        super(R.layout.layout_auth_list_info, data);
    }

    public void setChangeAuthAddressShowListener(ChangeAuthAddressShowListener changeAuthAddressShowListener) {
        this.changeAuthAddressShowListener = changeAuthAddressShowListener;
    }

    public void setChoseItemClickListener(AuthChoseItemClickListener choseItemClickListener) {
        this.choseItemClickListener = choseItemClickListener;
    }

    /**
     * The map is cleared before the new list is bound, so inputs of the previous list no longer
     * take part in checks or JSON.
     */
    public void setNewData(@Nullable List<AuthListBean> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 2850, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.inputViewMap.clear();
        super.setNewData(list);
    }

    /**
     * Walks the inputs in map order and stops at the first TextView whose trimmed text is empty,
     * returning true; with no inputs, or all filled, it returns false.
     */
    public boolean checkHaveNoInput() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, 2851, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2851, new Class[0], Boolean.TYPE)).booleanValue();
        }
        boolean isHaveNoInput = false;
        Iterator<String> it = this.inputViewMap.keySet().iterator();
        while (true) {
            if (it.hasNext()) {
                String viewKey = it.next();
                View viewTemp = this.inputViewMap.get(viewKey);
                if ((viewTemp instanceof TextView) && (((TextView) viewTemp).getText() == null || TextUtils.isEmpty(((TextView) viewTemp).getText().toString().trim()))) {
                    isHaveNoInput = true;
                    // A toast appears only when the view has a String tag: detail boxes carry
                    // their field_id and get the fixed "complete the detail address" prompt, other
                    // inputs carry their field_name, which is put into a "complete this
                    // information" prompt.
                    if (viewTemp.getTag() instanceof String) {
                        if (viewKey.startsWith(this.detailAddressViewKey)) {
                            ToastStaticUtils.showShortMessage("请完善详细地址信息");
                        } else {
                            ToastStaticUtils.showShortMessage("请完善" + viewTemp.getTag() + "信息");
                        }
                    }
                    break;
                }
            } else {
                break;
            }
        }
        return isHaveNoInput;
    }

    /**
     * Builds a field_id to answer map from every non-empty input and serialises it with Gson into
     * a flat JSON object; empty inputs are left out.
     */
    public String getAllInputContent() {
        String detailContent;
        String specialTag;
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, 2852, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2852, new Class[0], String.class);
        }
        Map<String, String> finaMap = new LinkedHashMap<>();
        for (String viewKey : this.inputViewMap.keySet()) {
            View viewTemp = this.inputViewMap.get(viewKey);
            if ((viewTemp instanceof TextView) && ((TextView) viewTemp).getText() != null && !TextUtils.isEmpty(((TextView) viewTemp).getText().toString().trim())) {
                // A detail box is merged into its field's entry, found through the field_id in its
                // tag. Because the main input comes first, an address whose stored value is
                // "a,b,c" and whose detail box holds "Room 1" yields "a,b,c,Room 1"; if the main
                // input is empty, the entry is the detail text alone.
                if (viewKey.startsWith(this.detailAddressViewKey)) {
                    String findKey = (String) viewTemp.getTag();
                    String tempStr = finaMap.get(findKey);
                    if (!TextUtils.isEmpty(tempStr)) {
                        detailContent = String.format("%s,%s", new Object[]{tempStr, ((TextView) viewTemp).getText().toString().trim()});
                    } else {
                        detailContent = ((TextView) viewTemp).getText().toString().trim();
                    }
                    finaMap.put(findKey, detailContent);
                } else {
                    String tempStr2 = finaMap.get(viewKey);
                    if (TextUtils.isEmpty(tempStr2)) {
                        // A value stored under tag -1 wins over the shown text, so an address pick
                        // sends its stored value rather than the readable address it displays.
                        if (TextUtils.isEmpty(getSpecialTag(viewTemp))) {
                            specialTag = ((TextView) viewTemp).getText().toString().trim();
                        } else {
                            specialTag = getSpecialTag(viewTemp);
                        }
                        finaMap.put(viewKey, specialTag);
                    } else {
                        finaMap.put(viewKey, String.format("%s,%s", new Object[]{getSpecialTag(viewTemp), tempStr2}));
                    }
                }
            }
        }
        return new Gson().toJson(finaMap);
    }

    /**
     * Returns the String stored under tag key -1, or null when the view is null, has no such tag,
     * or holds something other than a String there.
     */
    private String getSpecialTag(View viewTemp) {
        Object[] args = {viewTemp};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class returnType = String.class;
        if (PatchProxy.isSupport(args, this, redirect, false, 2853, new Class[]{View.class}, returnType)) {
            return (String) PatchProxy.accessDispatch(new Object[]{viewTemp}, this, changeQuickRedirect, false, 2853, new Class[]{View.class}, returnType);
        }
        if (viewTemp == null || viewTemp.getTag(-1) == null || !(viewTemp.getTag(-1) instanceof String)) {
            return null;
        }
        return (String) viewTemp.getTag(-1);
    }

    /**
     * Shows the picked option's field_value in the input registered under viewKey; an unknown key
     * does nothing. Only the text changes, so getAllInputContent sends this text unless a value is
     * also stored under tag -1.
     */
    public void updateValue(String viewKey, AuthFieldBean.FieldValueBean bean) {
        if (PatchProxy.proxy(new Object[]{viewKey, bean}, this, changeQuickRedirect, false, 2854, new Class[]{String.class, AuthFieldBean.FieldValueBean.class}, Void.TYPE).isSupported) {
            return;
        }
        View viewTemp = this.inputViewMap.get(viewKey);
        if (viewTemp != null && (viewTemp instanceof TextView)) {
            ((TextView) viewTemp).setText(bean.getField_value());
        }
    }

    /**
     * Shows the readable address and stores field_value under tag -1; getAllInputContent then
     * sends field_value instead of the shown text. An unknown key does nothing.
     */
    public void updateAddressValue(String viewKey, String address, String field_value) {
        if (PatchProxy.proxy(new Object[]{viewKey, address, field_value}, this, changeQuickRedirect, false, 2855, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        View viewTemp = this.inputViewMap.get(viewKey);
        if (viewTemp != null && (viewTemp instanceof TextView)) {
            ((TextView) viewTemp).setText(address);
            viewTemp.setTag(-1, field_value);
        }
    }

    /**
     * Sets the card title and, only when the card has fields, rebuilds its rows: each non-null
     * field gets an input row followed by a divider, and the trailing divider is removed so
     * dividers sit only between rows.
     */
    public void convert(BaseViewHolder helper, AuthListBean item) {
        if (!PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 2856, new Class[]{BaseViewHolder.class, AuthListBean.class}, Void.TYPE).isSupported) {
            TextView tv_type_name = (TextView) helper.getView(R.id.tv_type_name);
            LinearLayout lay_content = (LinearLayout) helper.getView(R.id.lay_content);
            tv_type_name.setText(item.getField_content_name());
            List<AuthFieldBean> fieldBeans = item.getAuth_field();
            if (fieldBeans != null && !fieldBeans.isEmpty()) {
                lay_content.removeAllViews();
                for (AuthFieldBean authFieldBean : fieldBeans) {
                    if (authFieldBean != null) {
                        addContentInputView(lay_content, authFieldBean);
                        addLineView(lay_content);
                    }
                }
                removeLastLineView(lay_content);
            }
        }
    }

    private void addContentInputView(LinearLayout layLinearLayout, final AuthFieldBean nextBean) {
        if (!PatchProxy.proxy(new Object[]{layLinearLayout, nextBean}, this, changeQuickRedirect, false, 2857, new Class[]{LinearLayout.class, AuthFieldBean.class}, Void.TYPE).isSupported) {
            View itemInputView = LayoutInflater.from(this.mContext).inflate(R.layout.item_auth_input, layLinearLayout, false);
            EditText et_input = (EditText) itemInputView.findViewById(R.id.et_input);
            ImageView img_more = (ImageView) itemInputView.findViewById(R.id.img_more);
            LinearLayout lay_detail_address = (LinearLayout) itemInputView.findViewById(R.id.lay_detail_address);
            // The field name is both the hint and the tag that checkHaveNoInput puts into its
            // prompt.
            et_input.setHint(nextBean.getField_name());
            et_input.setTag(nextBean.getField_name());
            // The keyboard's action key moves focus to the next view below; returning true marks
            // the action as handled.
            et_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    Object[] args = {v, Integer.valueOf(actionId), event};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    Class[] paramTypes = new Class[3];
                    paramTypes[0] = TextView.class;
                    paramTypes[1] = Integer.TYPE;
                    paramTypes[2] = KeyEvent.class;
                    Class returnType = Boolean.TYPE;
                    if (PatchProxy.isSupport(args, this, redirect, false, 2861, paramTypes, returnType)) {
                        return ((Boolean) PatchProxy.accessDispatch(new Object[]{v, Integer.valueOf(actionId), event}, this, changeQuickRedirect, false, 2861, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, returnType)).booleanValue();
                    }
                    // move focus to the next input below
                    View nextView = v.focusSearch(View.FOCUS_DOWN);
                    if (nextView != null) {
                        nextView.requestFocus(View.FOCUS_DOWN);
                    }
                    return true;
                }
            });
            // The main input goes in under the bare field_id before any detail box, which the
            // merge in getAllInputContent relies on.
            this.inputViewMap.put(nextBean.getField_id(), et_input);
            String field_type = nextBean.getField_type();
            char fieldTypeIndex = '\uffff';
            int hashCode = field_type.hashCode();
            if (hashCode != 49) {
                if (hashCode != 50) {
                    if (hashCode != 51) {
                        if (hashCode == 52 && field_type.equals("4")) {
                            fieldTypeIndex = 3;
                        }
                    } else if (field_type.equals("3")) {
                        fieldTypeIndex = 2;
                    }
                } else if (field_type.equals("2")) {
                    fieldTypeIndex = 1;
                }
            } else if (field_type.equals("1")) {
                fieldTypeIndex = 0;
            }
            // Type "1": free text, capped at the field's length. The arrow and the detail box are
            // hidden.
            if (fieldTypeIndex == 0) {
                et_input.setInputType(InputType.TYPE_CLASS_TEXT);
                // The filter is set before the stored answer, and setText runs input filters, so a
                // stored answer longer than the cap is cut and the length toast shows.
                et_input.setFilters(new InputFilter[]{new MaxLengthInputFilter(Integer.valueOf(nextBean.getLength()).intValue())});
                if (!TextUtils.isEmpty(nextBean.getUser_answer())) {
                    et_input.setText(nextBean.getUser_answer());
                }
                img_more.setVisibility(View.GONE);
                lay_detail_address.setVisibility(View.GONE);
            } else if (fieldTypeIndex == 1) {
                // Type "2": digits only, with the same length cap.
                et_input.setInputType(InputType.TYPE_CLASS_NUMBER);
                et_input.setFilters(new InputFilter[]{new MaxLengthInputFilter(Integer.valueOf(nextBean.getLength()).intValue())});
                if (!TextUtils.isEmpty(nextBean.getUser_answer())) {
                    et_input.setText(nextBean.getUser_answer());
                }
                img_more.setVisibility(View.GONE);
                lay_detail_address.setVisibility(View.GONE);
            } else if (fieldTypeIndex == 2) {
                // Type "3": picked from a list. The input takes no focus or typing, so a tap goes
                // to choseItemClickListener. The arrow is shown.
                et_input.setFocusable(false);
                et_input.setFocusableInTouchMode(false);
                if (!TextUtils.isEmpty(nextBean.getUser_answer())) {
                    et_input.setText(nextBean.getUser_answer());
                }
                img_more.setVisibility(View.VISIBLE);
                lay_detail_address.setVisibility(View.GONE);
                et_input.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View view) {
                        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2862, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (AuthenticationListAdapter.this.choseItemClickListener != null) {
                            AuthenticationListAdapter.this.choseItemClickListener.choseItemClick(nextBean);
                        }
                    }
                });
            } else if (fieldTypeIndex == 3) {
                // Type "4": an address pick. As with type "3", the input takes no typing and
                // forwards taps, and a detail box below it takes free text.
                et_input.setFocusable(false);
                et_input.setFocusableInTouchMode(false);
                img_more.setVisibility(View.VISIBLE);
                et_input.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View view) {
                        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2863, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (AuthenticationListAdapter.this.choseItemClickListener != null) {
                            AuthenticationListAdapter.this.choseItemClickListener.choseItemClick(nextBean);
                        }
                    }
                });
                lay_detail_address.setVisibility(View.VISIBLE);
                EditText et_detail_address = (EditText) lay_detail_address.findViewById(R.id.et_detail_address);
                et_detail_address.setHint("详细信息");
                // The field_id tag lets getAllInputContent merge this box into that field's entry
                // and makes checkHaveNoInput use the detail-address prompt.
                et_detail_address.setTag(nextBean.getField_id());
                if (!TextUtils.isEmpty(nextBean.getUser_answer())) {
                    // The stored answer is not written into the input itself; the listener gets
                    // field_id and answer instead. The detail box is prefilled only when this
                    // listener is set.
                    if (this.changeAuthAddressShowListener != null) {
                        this.changeAuthAddressShowListener.findAddressStr(nextBean.getField_id(), nextBean.getUser_answer());
                        // the first three parts are the region, the rest is the detail address
                        String[] addressSplit = nextBean.getUser_answer().split(",");
                        if (addressSplit.length > 3) {
                            // Example: "a,b,c,Room 1" splits into four parts, so "a,b,c," is
                            // removed and the box shows "Room 1"; with three parts or fewer the
                            // box stays empty.
                            et_detail_address.setText(nextBean.getUser_answer().replace(String.format("%s,%s,%s,", addressSplit[0], addressSplit[1], addressSplit[2]), ""));
                        }
                    }
                }
                // Each address field keeps its own detail box under a key built from its field_id.
                this.inputViewMap.put(this.detailAddressViewKey + nextBean.getField_id(), et_detail_address);
            }
            // Rows fill the card's width and take their own height.
            layLinearLayout.addView(itemInputView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void addLineView(LinearLayout layLinearLayout) {
        if (!PatchProxy.proxy(new Object[]{layLinearLayout}, this, changeQuickRedirect, false, 2858, new Class[]{LinearLayout.class}, Void.TYPE).isSupported) {
            View lineView = new View(this.mContext);
            lineView.setBackgroundColor(this.mContext.getResources().getColor(R.color.bg_line_e6e6e6));
            layLinearLayout.addView(lineView, ViewGroup.LayoutParams.MATCH_PARENT, FhfxUtil.dip2px(this.mContext, 1.0f));
        }
    }

    private void removeLastLineView(LinearLayout layLinearLayout) {
        // Drops the last child only when it is not a LinearLayout; a divider is a plain View, so
        // it goes, while a null or empty container is left alone.
        if (!PatchProxy.proxy(new Object[]{layLinearLayout}, this, changeQuickRedirect, false, 2859, new Class[]{LinearLayout.class}, Void.TYPE).isSupported && layLinearLayout != null && layLinearLayout.getChildCount() != 0) {
            View viewTemp = layLinearLayout.getChildAt(layLinearLayout.getChildCount() - 1);
            if (!(viewTemp instanceof LinearLayout)) {
                layLinearLayout.removeView(viewTemp);
            }
        }
    }

    /**
     * Returns the view registered under viewKey, or null; detail boxes are found under
     * detailAddressViewKey followed by the field_id.
     */
    public View getInputView(String viewKey) {
        Object[] args = {viewKey};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class returnType = View.class;
        if (PatchProxy.isSupport(args, this, redirect, false, 2860, new Class[]{String.class}, returnType)) {
            return (View) PatchProxy.accessDispatch(new Object[]{viewKey}, this, changeQuickRedirect, false, 2860, new Class[]{String.class}, returnType);
        }
        return this.inputViewMap.get(viewKey);
    }

    /**
     * Caps a field's length and shows the limit in a toast whenever input would go past it.
     */
    private class MaxLengthInputFilter implements InputFilter {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int maxLength;

        public MaxLengthInputFilter(int maxLength) {
            this.maxLength = maxLength;
        }

        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Object[] args = {source, Integer.valueOf(start), Integer.valueOf(end), dest, Integer.valueOf(dstart), Integer.valueOf(dend)};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            Class[] paramTypes = new Class[6];
            paramTypes[0] = CharSequence.class;
            paramTypes[1] = Integer.TYPE;
            paramTypes[2] = Integer.TYPE;
            paramTypes[3] = Spanned.class;
            Class intType = Integer.TYPE;
            paramTypes[4] = intType;
            paramTypes[5] = intType;
            Class returnType = CharSequence.class;
            if (PatchProxy.isSupport(args, this, redirect, false, 2864, paramTypes, returnType)) {
                return (CharSequence) PatchProxy.accessDispatch(new Object[]{source, Integer.valueOf(start), Integer.valueOf(end), dest, Integer.valueOf(dstart), Integer.valueOf(dend)}, this, changeQuickRedirect, false, 2864, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Spanned.class, Integer.TYPE, Integer.TYPE}, returnType);
            }
            // Room left once the replaced span from dstart to dend is taken out. Example:
            // maxLength 10, 8 characters present, nothing selected, 5 pasted: destLen is 2 and
            // sourceLen 5, so the toast shows and only the first 2 pasted characters are kept.
            int destLen = this.maxLength - (dest.length() - (dend - dstart));
            int sourceLen = end - start;
            if (destLen < sourceLen) {
                ToastStaticUtils.showShortMessage("该项最大输入长度为" + this.maxLength);
            }
            // No room left: the whole insertion is dropped.
            if (destLen <= 0) {
                return "";
            }
            // Everything fits: returning null keeps the source as typed.
            if (destLen >= sourceLen) {
                return null;
            }
            return source.subSequence(start, destLen + start);
        }
    }
}
