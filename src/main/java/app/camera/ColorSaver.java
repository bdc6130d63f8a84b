/*
 * Coroutine body that saves the chosen colour of a ColorSelectionFragment. It checks whether
 * selectedColor already appears in colorsList. A new colour is put at the front of the list and
 * selectedPosition becomes 0, while an existing one sets selectedPosition to the index of its
 * first match. The position and colour are then written to preferences and the whole list is
 * stored as a string. All of these use font keys when colorType is "fontColor" and background keys
 * for any other value.
 */
package app.camera;

import android.content.SharedPreferences;
import android.util.Log;

import app.ads.nativeview.IndexingIterator;
import app.ads.nativeview.ResultChecks;

import collections.IndexedItem;
import collections.IterableHelpers;
import collections.MutableListHelpers;

import com.google.gson.Gson;
import com.caldetor.datetimelocationproof.models.ColorModel;
import com.caldetor.datetimelocationproof.ui.fragments.ColorSelectionFragment;
import com.caldetor.datetimelocationproof.utils.PreferenceHelper;
import com.caldetor.datetimelocationproof.utils.ProofUtilsKt;

import continuations.Resumable;
import coroutines.DebugInfo;
import coroutines.SuspendBlock;
import functions.BinaryFunction;
import lang.RuntimeChecks;
import unit.UnitValue;

import java.util.ArrayList;
import java.util.NoSuchElementException;

@DebugInfo(c = "com.caldetor.datetimelocationproof.ui.fragments.ColorSelectionFragment$saveData$2", f = "ColorSelectionFragment.kt", l = {}, m = "invokeSuspend")
public final class ColorSaver extends SuspendBlock implements BinaryFunction {
    public final ColorSelectionFragment fragment;

    public ColorSaver(ColorSelectionFragment colorSelectionFragment, Resumable<? super ColorSaver> continuation) {
        super(continuation);
        this.fragment = colorSelectionFragment;
    }

    @Override
    public final Resumable<UnitValue> create(Object obj, Resumable<?> continuation) {
        return (Resumable<UnitValue>) (Resumable) new ColorSaver(this.fragment, (Resumable) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ColorSaver) (Object) create(scope, (Resumable) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwOnFailure(obj);
        Log.e("TAG", "saveDataColor: " + this.fragment.selectedColor);
        ColorSelectionFragment colorSelectionFragment = this.fragment;
        int color = colorSelectionFragment.selectedColor;
        Iterable iterable = colorSelectionFragment.colorsList;
        // Copies just the int colour of each model so the membership test below compares colours,
        // not model objects.
        ArrayList colors = new ArrayList<>(IterableHelpers.sizeOrDefault(iterable));
        for (ColorModel model : (Iterable<ColorModel>) iterable) {
            colors.add(Integer.valueOf(model.getColor()));
        }
        // color is boxed to an Integer here, so contains compares by value against the boxed
        // entries.
        boolean contains = colors.contains(color);
        Log.e("TAG", "colorExists: " + contains);
        if (!contains) {
            // Reverse, append, reverse puts the new model first: [A, B] becomes [B, A], then [B,
            // A, N], then [N, A, B].
            MutableListHelpers.reverse(this.fragment.colorsList);
            ColorSelectionFragment colorSelectionFragment2 = this.fragment;
            colorSelectionFragment2.colorsList.add(new ColorModel(colorSelectionFragment2.selectedColor, ProofUtilsKt.toHexRgb(colorSelectionFragment2.selectedColor)));
            MutableListHelpers.reverse(this.fragment.colorsList);
            // Index 0 is where the new colour now sits after the second reverse.
            this.fragment.selectedPosition = 0;
            Log.e("TAG", "saveDataBool: true");
        } else {
            ColorSelectionFragment colorSelectionFragment3 = this.fragment;
            Iterable iterable1 = colorSelectionFragment3.colorsList;
            RuntimeChecks.checkParameter("<this>", iterable1);
            ColorSelectionFragment colorSelectionFragment4 = this.fragment;
            // Walks the list with indices and stops at the first model whose colour equals
            // selectedColor; the exception fires only with no match, which the contains check
            // above rules out while the list is unchanged.
            IndexingIterator iterator = new IndexingIterator(iterable1.iterator());
            IndexedItem item;
            do {
                if (!iterator.hasNext()) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                item = (IndexedItem) iterator.next();
            } while (colorSelectionFragment4.selectedColor != ((ColorModel) item.value).getColor());
            colorSelectionFragment3.selectedPosition = item.index;
            if (this.fragment.selectedPosition < 0) {
                this.fragment.selectedPosition = 0;
            }
        }
        Log.e("TAG", "saveDataPos: " + this.fragment.selectedPosition);
        Log.e("TAG", "saveDataSize: " + this.fragment.colorsList.size());
        // Only the exact string "fontColor" picks the font keys; null or any other colorType
        // writes the background keys.
        this.fragment.getPreferences().putInt(this.fragment.selectedPosition, RuntimeChecks.areEqual(this.fragment.colorType, "fontColor") ? "font_color_position" : "bg_color_position");
        this.fragment.getPreferences().putInt(this.fragment.selectedColor, RuntimeChecks.areEqual(this.fragment.colorType, "fontColor") ? "saved_color_font" : "saved_color_bg");
        if (RuntimeChecks.areEqual(this.fragment.colorType, "fontColor")) {
            PreferenceHelper preferences = this.fragment.getPreferences();
            ArrayList<ColorModel> colorsList = this.fragment.colorsList;
            SharedPreferences.Editor editor = preferences.prefs.edit();
            // colorsList is handed to Gson's f and the returned string is stored under
            // "colorsList"; the background branch below uses "colorsListBG" instead.
            editor.putString("colorsList", new Gson().f(colorsList)).apply();
            editor.apply();
        } else {
            PreferenceHelper preferences = this.fragment.getPreferences();
            ArrayList<ColorModel> colorsList = this.fragment.colorsList;
            SharedPreferences.Editor editor = preferences.prefs.edit();
            editor.putString("colorsListBG", new Gson().f(colorsList)).apply();
            editor.apply();
        }
        return UnitValue.INSTANCE;
    }
}
