/*
 * Concrete binding for the bind-phone screen: it captures the inflated views, observes the view
 * model's fields and pushes their values into the country-code label and the fetch-code and login
 * buttons. Each source of change sets a bit in mDirtyFlags under the object's lock and requests a
 * rebind. The bits are 0x1 country code, 0x2 countdown-enabled, 0x4 countdown text, 0x8
 * bind-enabled, 0x10 the view model, 0x20 the handler and 0x40 everything. executeBindings takes
 * and clears these bits, then refreshes only the views whose masks they hit, re-registering
 * observers on each field it reads.
 */
package com.brivarel.project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;

public class ActivityBindPhoneBindingImpl extends ActivityBindPhoneBinding {

  /**
   * Null because this layout includes no other binding layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to slots in the bindings array, which yields slots 4 to 9. Slots 0 to 3 are
   * instead the root and the views found through their binding tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivClose, 4);
    sViewsWithIds.put(R.id.textViewWrapper16, 5);
    sViewsWithIds.put(R.id.textViewWrapper22, 6);
    sViewsWithIds.put(R.id.llCountryCode, 7);
    sViewsWithIds.put(R.id.etPhone, 8);
    sViewsWithIds.put(R.id.etVerifyCode, 9);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Country-code label; it has no entry in sViewsWithIds, so this field is its only handle.
   */
  @NonNull
  private final com.brivarel.project.ux.custom.TextViewWrapper mboundView1;
  // variables
  private OnClickListenerImpl mHandlerOnBindPhoneAndroidViewViewOnClickListener;
  private OnClickListenerImpl1 mHandlerOnClickRequestCodeAndroidViewViewOnClickListener;

  public ActivityBindPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree into a 10-slot array, indices 0 to 9, so the highest slot it
    // can hold is the 9 registered in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityBindPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 5 is the number of observable registration slots, 0 to 4, that updateRegistration and
    // onFieldChange use. Each cast must match the view type at its slot; for example, slot 8 is
    // the phone EditText.
    super(bindingComponent, root, 5
      , (android.widget.EditText) bindings[8]
      , (android.widget.EditText) bindings[9]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.LinearLayout) bindings[7]
      , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[5]
      , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[6]
      , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[2]
      , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[3]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Binding tags are cleared once a view is held in a field. Only the tagged views in slots 0 to
    // 3 carry one.
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.brivarel.project.ux.custom.TextViewWrapper) bindings[1];
    this.mboundView1.setTag(null);
    this.tvFetchCode.setTag(null);
    this.tvLogin.setTag(null);
    // Stores this binding on the root view, so a later lookup of the binding for that view finds
    // this object.
    setRootTag(root);
    // Marks everything dirty, so the first pass pushes initial values even before a view model or
    // handler is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 is inside every mask executeBindings tests (0x60, 0x5f, 0x51, 0x52, 0x54, 0x58), so
        // one pass refreshes every view. Assigning rather than OR-ing loses nothing, because 0x40
        // already covers every other bit.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // mDirtyFlags starts with every bit set, and the constructor sets 0x40. The result is
        // therefore true until a pass runs with no change arriving afterwards.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 12: handler, 39: viewModel
    if (12 == variableId) {
      setHandler((com.brivarel.project.eventhandler.BindPhoneEventHandler) variable);
    }
    else if (39 == variableId) {
      setViewModel((com.brivarel.project.viewmodel.BindPhoneViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable com.brivarel.project.eventhandler.BindPhoneEventHandler Handler) {
    // The field is written before the flag is raised under the lock, so a pass that sees 0x20 also
    // sees this handler. 0x20 falls only in mask 0x60, which rebuilds the click listeners.
    this.mHandler = Handler;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.brivarel.project.viewmodel.BindPhoneViewModel ViewModel) {
    // Slot 4 observes the view model object itself and drops the observer on any previous model. A
    // whole-object change from the model arrives at onChangeViewModel.
    updateRegistration(4, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x10 lies in masks 0x51, 0x52, 0x54 and 0x58, so a new model re-reads all four of its
      // fields but leaves the listeners alone.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(39);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration. Returning true asks the library to
    // schedule a rebind; unknown slots return false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelCountryCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelCountDownEnable((androidx.databinding.ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeViewModelCountDown((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeViewModelBindPhoneEnable((androidx.databinding.ObservableBoolean) object, fieldId);
      case 4 :
        return onChangeViewModel((com.brivarel.project.viewmodel.BindPhoneViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelCountryCode(androidx.databinding.ObservableField<java.lang.String> ViewModelCountryCode, int fieldId) {
    // fieldId 0 is the all-properties id that ObservableField sends when its value is set. This
    // binding reads only get(), so other ids need no work.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCountDownEnable(androidx.databinding.ObservableBoolean ViewModelCountDownEnable, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCountDown(androidx.databinding.ObservableField<java.lang.String> ViewModelCountDown, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelBindPhoneEnable(androidx.databinding.ObservableBoolean ViewModelBindPhoneEnable, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(com.brivarel.project.viewmodel.BindPhoneViewModel ViewModel, int fieldId) {
    // Only a whole-model notification (id 0) counts; a single-property notification from the model
    // is ignored here.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Takes a snapshot and clears under the lock, so a change that lands while views are updating
    // sets fresh bits and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean androidDatabindingLibraryViewModelBindPhoneEnable = false;
    boolean androidDatabindingLibraryViewModelCountDownEnable = false;
    androidx.databinding.ObservableBoolean androidDatabindingLibraryViewModelBindPhoneEnableIn = null;
    androidx.databinding.ObservableBoolean androidDatabindingLibraryViewModelCountDownEnableIn = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelCountDown = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelCountryCode = null;
    java.lang.String androidxDatabindingObservableFieldGetViewModelCountDown = null;
    java.lang.String androidxDatabindingObservableFieldGetViewModelCountryCode = null;
    java.lang.String mboundView1AndroidStringCountryCode = null;
    com.brivarel.project.eventhandler.BindPhoneEventHandler handler = mHandler;
    int tvLoginAndroidColorColorAndroidColorPrimaryWhiteTvLoginAndroidColorColorAndroidColorPrimaryGrey = 0;
    com.brivarel.project.viewmodel.BindPhoneViewModel viewModel = mViewModel;
    OnClickListenerImpl HandlerOnBindPhoneAndroidViewViewOnClickListener = null;
    OnClickListenerImpl1 HandlerOnClickRequestCodeAndroidViewViewOnClickListener = null;
    int tvFetchCodeAndroidColorColorAndroidColorPrimaryBlackTvFetchCodeAndroidColorColorAndroidColorPrimaryGrey = 0;

      // The click listeners are rebuilt when the handler changes or on a full pass. With a null
      // handler both locals stay null, and the buttons are given null listeners below.
      if ((dirtyFlags & 0x60L) != 0) {
      if (handler != null) {
      // read Handler::onBindPhone
      HandlerOnBindPhoneAndroidViewViewOnClickListener = (((mHandlerOnBindPhoneAndroidViewViewOnClickListener == null) ? (mHandlerOnBindPhoneAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnBindPhoneAndroidViewViewOnClickListener).setValue(handler));
      // read Handler::onClickRequestCode
      HandlerOnClickRequestCodeAndroidViewViewOnClickListener = (((mHandlerOnClickRequestCodeAndroidViewViewOnClickListener == null) ? (mHandlerOnClickRequestCodeAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerOnClickRequestCodeAndroidViewViewOnClickListener).setValue(handler));
    }
    }
      // 0x5f is the union of the four field masks below, so this block is skipped when only the
      // handler changed.
      if ((dirtyFlags & 0x5fL) != 0) {

        if ((dirtyFlags & 0x51L) != 0) {
              if (viewModel != null) {
                // read ViewModel.countryCode
                viewModelCountryCode = viewModel.getCountryCode();
              }
              // Registering even a null field moves observation to the current one, so an
              // ObservableField the model has replaced no longer drives the label.
              updateRegistration(0, viewModelCountryCode);
              if (viewModelCountryCode != null) {
                // read ViewModel.countryCode.get()
                androidxDatabindingObservableFieldGetViewModelCountryCode = viewModelCountryCode.get();
              }
              // read @string/country_code formatted with the country code
              mboundView1AndroidStringCountryCode = mboundView1.getResources().getString(R.string.country_code, androidxDatabindingObservableFieldGetViewModelCountryCode);
        }
        if ((dirtyFlags & 0x52L) != 0) {
              if (viewModel != null) {
                // read ViewModel.countDownEnable
                androidDatabindingLibraryViewModelCountDownEnableIn = viewModel.getCountDownEnable();
              }
              updateRegistration(1, androidDatabindingLibraryViewModelCountDownEnableIn);
              if (androidDatabindingLibraryViewModelCountDownEnableIn != null) {
                // read ViewModel.countDownEnable.get()
                androidDatabindingLibraryViewModelCountDownEnable = androidDatabindingLibraryViewModelCountDownEnableIn.get();
              }
            if ((dirtyFlags & 0x52L) != 0) {
                if (androidDatabindingLibraryViewModelCountDownEnable) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
              // When countdown is enabled the text is primaryBlack, and otherwise primaryGrey. For
              // example, a null view model leaves the local false, so tvFetchCode ends up disabled
              // and grey.
              tvFetchCodeAndroidColorColorAndroidColorPrimaryBlackTvFetchCodeAndroidColorColorAndroidColorPrimaryGrey = androidDatabindingLibraryViewModelCountDownEnable ? getColorFromResource(tvFetchCode, R.color.primaryBlack) : getColorFromResource(tvFetchCode, R.color.primaryGrey);
        }
        if ((dirtyFlags & 0x54L) != 0) {
              if (viewModel != null) {
                // read ViewModel.countDown
                viewModelCountDown = viewModel.getCountDown();
              }
              // The countdown string later replaces tvFetchCode's label whenever bit 0x4, 0x10 or
              // 0x40 is set. A null model or field yields null text.
              updateRegistration(2, viewModelCountDown);
              if (viewModelCountDown != null) {
                // read ViewModel.countDown.get()
                androidxDatabindingObservableFieldGetViewModelCountDown = viewModelCountDown.get();
              }
        }
        if ((dirtyFlags & 0x58L) != 0) {
              if (viewModel != null) {
                // read ViewModel.bindPhoneEnable
                androidDatabindingLibraryViewModelBindPhoneEnableIn = viewModel.getBindPhoneEnable();
              }
              updateRegistration(3, androidDatabindingLibraryViewModelBindPhoneEnableIn);
              if (androidDatabindingLibraryViewModelBindPhoneEnableIn != null) {
                // read ViewModel.bindPhoneEnable.get()
                androidDatabindingLibraryViewModelBindPhoneEnable = androidDatabindingLibraryViewModelBindPhoneEnableIn.get();
              }
            if ((dirtyFlags & 0x58L) != 0) {
                if (androidDatabindingLibraryViewModelBindPhoneEnable) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
              // Same rule for login: enabled gives primaryWhite, while disabled or no view model
              // gives primaryGrey.
              tvLoginAndroidColorColorAndroidColorPrimaryWhiteTvLoginAndroidColorColorAndroidColorPrimaryGrey = androidDatabindingLibraryViewModelBindPhoneEnable ? getColorFromResource(tvLogin, R.color.primaryWhite) : getColorFromResource(tvLogin, R.color.primaryGrey);
        }
    }

      // Views are written only after every value is read, and each write uses the same mask as its
      // read, so a view changes only when its input was recomputed in this pass.
      if ((dirtyFlags & 0x60L) != 0) {
      this.tvFetchCode.setOnClickListener(HandlerOnClickRequestCodeAndroidViewViewOnClickListener);
      this.tvLogin.setOnClickListener(HandlerOnBindPhoneAndroidViewViewOnClickListener);
    }
      if ((dirtyFlags & 0x52L) != 0) {
      this.tvFetchCode.setEnabled(androidDatabindingLibraryViewModelCountDownEnable);
      this.tvFetchCode.setTextColor(tvFetchCodeAndroidColorColorAndroidColorPrimaryBlackTvFetchCodeAndroidColorColorAndroidColorPrimaryGrey);
    }
      if ((dirtyFlags & 0x58L) != 0) {
      this.tvLogin.setEnabled(androidDatabindingLibraryViewModelBindPhoneEnable);
      this.tvLogin.setTextColor(tvLoginAndroidColorColorAndroidColorPrimaryWhiteTvLoginAndroidColorColorAndroidColorPrimaryGrey);
    }
      if ((dirtyFlags & 0x51L) != 0) {
      // Uses the formatted string built under mask 0x51 above.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1AndroidStringCountryCode);
    }
      if ((dirtyFlags & 0x54L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFetchCode, androidxDatabindingObservableFieldGetViewModelCountDown);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.brivarel.project.eventhandler.BindPhoneEventHandler value;
    public OnClickListenerImpl setValue(com.brivarel.project.eventhandler.BindPhoneEventHandler value) {
      this.value = value;
      // Returning null for a null handler means the caller installs no listener, rather than one
      // whose onClick would dereference null.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Sends a tap on tvLogin to the handler's onBindPhone, passing the clicked view.
      this.value.onBindPhone(arg0); 
    }
  }
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
    private com.brivarel.project.eventhandler.BindPhoneEventHandler value;
    public OnClickListenerImpl1 setValue(com.brivarel.project.eventhandler.BindPhoneEventHandler value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Sends a tap on tvFetchCode to the handler's onClickRequestCode, passing the clicked view.
      this.value.onClickRequestCode(arg0); 
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
