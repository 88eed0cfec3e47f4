/*
 * Binds a weather screen's views to a view model whose eight LiveData properties supply two
 * integer image values and six strings. Construction looks up all 26 views once, clears their
 * binding tags and marks everything dirty. After that, setViewModel and the LiveData change
 * callbacks set bits in mDirtyFlags and ask for a rebind. executeBindings takes and clears those
 * bits under the object lock. It then re-reads and re-registers only the LiveData whose own bit,
 * the view-model bit or the full-refresh bit is set, and pushes the values into the matching
 * views. Once the progress view stub has been inflated, its binding is handed on at the end of
 * each pass.
 */
package com.online.androidJalratix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.online.androidJalratix.R;

/**
 * The view fields and mViewModel are declared in FragmentWeatherBinding; this class only fills
 * them and turns LiveData changes into bits of mDirtyFlags, whose meaning is listed in the flag
 * mapping at the end.
 */
public class FragmentWeatherBindingImpl extends FragmentWeatherBinding {

    /**
     * Null because no included layouts are bound, so mapBindings receives none.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that are only referenced by id, with no binding expression, get slots 9 to 25;
        // slots 0 to 8 are the expression-bound views, which mapBindings finds by their tags
        // instead of through this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clSpinner, 9);
        sViewsWithIds.put(R.id.key2, 10);
        sViewsWithIds.put(R.id.spinnerMain, 11);
        sViewsWithIds.put(R.id.key1, 12);
        sViewsWithIds.put(R.id.spinnerSub, 13);
        sViewsWithIds.put(R.id.dividerSpinnerHumidity, 14);
        sViewsWithIds.put(R.id.clHumidity, 15);
        sViewsWithIds.put(R.id.ivHumidity, 16);
        sViewsWithIds.put(R.id.textHumidityHeader, 17);
        sViewsWithIds.put(R.id.clVisibility, 18);
        sViewsWithIds.put(R.id.ivVisibility, 19);
        sViewsWithIds.put(R.id.textVisibilityHeader, 20);
        sViewsWithIds.put(R.id.clCloud, 21);
        sViewsWithIds.put(R.id.ivCloudCover, 22);
        sViewsWithIds.put(R.id.textCloudCoverHeader, 23);
        sViewsWithIds.put(R.id.view_stub_progress, 24);
        sViewsWithIds.put(R.id.progress, 25);
    }

    /**
     * 26 is the size of the bindings array, one slot for each index 0 through 25; the array is
     * built once here and handed to the private constructor.
     */
    public FragmentWeatherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentWeatherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 tells the base class how many observable local fields to track, matching ids 0 to
        // 7 in onFieldChange; each view is cast from a fixed slot, so a slot index must agree with
        // the table above and the layout tags or the cast fails.
        super(bindingComponent, root, 8
            , (com.online.AndroidJalratix.view.SquareImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.view.View) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (com.online.androidJalratix.ui.customview.AppFixedFontTextView) bindings[4]
            , (android.widget.ProgressBar) bindings[25]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[11]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[13]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (com.online.androidJalratix.ui.customview.AppFixedFontTextView) bindings[8]
            , (com.online.androidJalratix.ui.customview.AppFixedFontTextView) bindings[23]
            , (com.online.androidJalratix.ui.customview.AppFixedFontTextView) bindings[6]
            , (com.online.androidJalratix.ui.customview.AppFixedFontTextView) bindings[17]
            , (com.online.androidJalratix.ui.customview.AppFixedFontTextView) bindings[5]
            , (com.online.androidJalratix.ui.customview.AppFixedFontTextView) bindings[3]
            , (com.online.androidJalratix.ui.customview.AppFixedFontTextView) bindings[7]
            , (com.online.androidJalratix.ui.customview.AppFixedFontTextView) bindings[20]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[24])
            );
        // Clears the tags that located the expression-bound views once they have been found.
        this.bgWeather.setTag(null);
        this.imageWeather.setTag(null);
        this.placeWeather.setTag(null);
        this.swipeLayout.setTag(null);
        this.textCloudCover.setTag(null);
        this.textHumidity.setTag(null);
        this.textTemperature.setTag(null);
        this.textType.setTag(null);
        this.textVisibility.setTag(null);
        // Links the stub to this binding so that a binding it inflates later can be run from
        // executeBindings.
        this.viewStubProgress.setContainingBinding(this);
        // Associates the root view with this binding so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Starts the first pass; with a null view model every text view gets null text and both
        // image setters receive 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((com.online.androidJalratix.ui.weather.WeatherViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.online.androidJalratix.ui.weather.WeatherViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWeatherIcon((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelWeatherText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelHumidity((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelWeatherBg((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelCloudCover((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelVisibility((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelPlace((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelTemperature((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler acts only when fieldId is 0: it sets the single bit 1 << localFieldId and
     * returns true so a rebind follows. Here local id 0 sets 0x1; any other fieldId returns false
     * and leaves the flags untouched.
     */
    private boolean onChangeViewModelWeatherIcon(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelWeatherIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 1 maps to bit 0x2, which is read back by the 0x302 group.
     */
    private boolean onChangeViewModelWeatherText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelWeatherText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHumidity(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHumidity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 3 sets 0x8; the 0x308 group later reads this value as an int for bgWeather.
     */
    private boolean onChangeViewModelWeatherBg(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelWeatherBg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCloudCover(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCloudCover, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibility(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlace(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPlace, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 7 sets 0x80, the highest per-property bit; bits 8 and 9 are set only by
     * setViewModel and invalidateAll.
     */
    private boolean onChangeViewModelTemperature(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTemperature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that lands while views are
        // being written sets fresh bits for the next pass instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses one model even if setViewModel runs
        // meanwhile.
        com.online.androidJalratix.ui.weather.WeatherViewModel viewModel = mViewModel;
        // Default values are used when the model or a LiveData is null: 0 for the two ints, and
        // null for the strings and the LiveData references.
        int viewModelWeatherIconGetValueSafeUnbox = 0;
        java.lang.String viewModelHumidityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelWeatherIcon = null;
        int viewModelWeatherBgGetValueSafeUnbox = 0;
        java.lang.String viewModelCloudCoverGetValue = null;
        java.lang.String viewModelVisibilityGetValue = null;
        java.lang.String viewModelPlaceGetValue = null;
        java.lang.String viewModelTemperatureGetValue = null;
        java.lang.Integer viewModelWeatherBgGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTemperature = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCloudCover = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPlace = null;
        java.lang.String viewModelWeatherTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelWeatherBg = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelWeatherText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHumidity = null;

        // 0x3ff covers all ten flags; each of the eight blocks below tests its own bit plus 0x300,
        // so a new model or a full refresh reaches every block.
        if ((dirtyFlags & 0x3ffL) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.weatherIcon
                        viewModelWeatherIcon = viewModel.getWeatherIcon();
                    }
                    // Runs even when the model is null, so the old observation is replaced: null
                    // stops observing under id 0, and a new LiveData starts being observed.
                    updateLiveDataRegistration(0, viewModelWeatherIcon);


                    // safeUnbox turns a null LiveData value into 0, so the image setter always
                    // receives an int.
                    if (viewModelWeatherIcon != null) {
                        // read viewModel.weatherIcon.getValue()
                        viewModelWeatherIconGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelWeatherIcon.getValue());
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.weatherText
                        viewModelWeatherText = viewModel.getWeatherText();
                    }
                    updateLiveDataRegistration(1, viewModelWeatherText);


                    if (viewModelWeatherText != null) {
                        // read viewModel.weatherText.getValue()
                        viewModelWeatherTextGetValue = viewModelWeatherText.getValue();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.humidity
                        viewModelHumidity = viewModel.getHumidity();
                    }
                    updateLiveDataRegistration(2, viewModelHumidity);


                    if (viewModelHumidity != null) {
                        // read viewModel.humidity.getValue()
                        viewModelHumidityGetValue = viewModelHumidity.getValue();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.weatherBg
                        viewModelWeatherBg = viewModel.getWeatherBg();
                    }
                    updateLiveDataRegistration(3, viewModelWeatherBg);


                    // Unlike the icon block, the unbox here happens after this null check, so a
                    // missing LiveData and a null value both give 0.
                    if (viewModelWeatherBg != null) {
                        // read viewModel.weatherBg.getValue()
                        viewModelWeatherBgGetValue = viewModelWeatherBg.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.weatherBg.getValue())
                    viewModelWeatherBgGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelWeatherBgGetValue);
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cloudCover
                        viewModelCloudCover = viewModel.getCloudCover();
                    }
                    updateLiveDataRegistration(4, viewModelCloudCover);


                    if (viewModelCloudCover != null) {
                        // read viewModel.cloudCover.getValue()
                        viewModelCloudCoverGetValue = viewModelCloudCover.getValue();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visibility
                        viewModelVisibility = viewModel.getVisibility();
                    }
                    updateLiveDataRegistration(5, viewModelVisibility);


                    if (viewModelVisibility != null) {
                        // read viewModel.visibility.getValue()
                        viewModelVisibilityGetValue = viewModelVisibility.getValue();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.place
                        viewModelPlace = viewModel.getPlace();
                    }
                    updateLiveDataRegistration(6, viewModelPlace);


                    if (viewModelPlace != null) {
                        // read viewModel.place.getValue()
                        viewModelPlaceGetValue = viewModelPlace.getValue();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.temperature
                        viewModelTemperature = viewModel.getTemperature();
                    }
                    updateLiveDataRegistration(7, viewModelTemperature);


                    if (viewModelTemperature != null) {
                        // read viewModel.temperature.getValue()
                        viewModelTemperatureGetValue = viewModelTemperature.getValue();
                    }
            }
        }
        // View writes reuse the same masks as the reads, so a view is written only in a pass where
        // its local was filled; a background change with flag 0x8 reaches bgWeather alone.
        if ((dirtyFlags & 0x308L) != 0) {

            com.online.androidJalratix.ui.weather.WeatherViewModelKt.setImageViewResource(this.bgWeather, viewModelWeatherBgGetValueSafeUnbox);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            com.online.androidJalratix.ui.weather.WeatherViewModelKt.setImageViewResource(this.imageWeather, viewModelWeatherIconGetValueSafeUnbox);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // placeWeather and textTemperature go through BindingAdapters.text, while the other
            // text views use TextViewBindingAdapter.setText.
            com.online.androidJalratix.utils.BindingAdapters.text(this.placeWeather, viewModelPlaceGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCloudCover, viewModelCloudCoverGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textHumidity, viewModelHumidityGetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            com.online.androidJalratix.utils.BindingAdapters.text(this.textTemperature, viewModelTemperatureGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textType, viewModelWeatherTextGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textVisibility, viewModelVisibilityGetValue);
        }
        // The stub's binding exists only after the stub has been inflated; until then this step is
        // skipped, and afterwards every pass hands that binding to executeBindingsOn.
        if (this.viewStubProgress.getBinding() != null) {
            executeBindingsOn(this.viewStubProgress.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.weatherIcon
        flag 1 (0x2L): viewModel.weatherText
        flag 2 (0x4L): viewModel.humidity
        flag 3 (0x8L): viewModel.weatherBg
        flag 4 (0x10L): viewModel.cloudCover
        flag 5 (0x20L): viewModel.visibility
        flag 6 (0x40L): viewModel.place
        flag 7 (0x80L): viewModel.temperature
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
