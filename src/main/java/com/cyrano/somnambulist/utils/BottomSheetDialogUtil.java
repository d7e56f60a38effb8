/*
 * Stops a BottomSheetDialog from being dragged. It reads the dialog's private mBehavior field by
 * reflection and installs a callback that sets the sheet back to expanded whenever dragging
 * starts.
 */
package com.cyrano.somnambulist.utils;

import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;

import java.lang.reflect.Field;

public class BottomSheetDialogUtil {

    public static void NoDragging(final BottomSheetDialog dialog){
        try {
            // getDeclaredField searches only the runtime class, so a BottomSheetDialog subclass
            // ends in NoSuchFieldException, which is only logged and leaves dragging enabled.
            Field field = dialog.getClass().getDeclaredField("mBehavior");
            field.setAccessible(true);
            final BottomSheetBehavior behavior = (BottomSheetBehavior) field.get(dialog);
            behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    if (BottomSheetBehavior.STATE_DRAGGING == newState) {
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                }
            });
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
