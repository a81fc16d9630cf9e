/*
 * Concrete binding for activity_audio_call that turns AudioCallViewModel state into view
 * properties. setViewModel and the model's observable fields each set a bit in mDirtyFlags through
 * their own listener slot, and requestRebind schedules executeBindings. executeBindings takes a
 * snapshot of the flags and clears them under the lock, then reads only the model values whose
 * bits are set. It applies text, drawables and visibility only to the views those bits affect.
 * invalidateAll sets a bit that is contained in every mask, which forces a full refresh; the bit
 * layout is listed after mDirtyFlags.
 */
package com.brivarel.project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.BR;
import com.brivarel.project.R;

public class ActivityAudioCallBindingImpl extends ActivityAudioCallBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views without binding expressions are found by id and take indexes 10 to 19. Indexes 0 to 9
    // hold the root and the views whose properties this binding sets, which mapBindings locates by
    // their tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvReport, 10);
    sViewsWithIds.put(R.id.ivScale, 11);
    sViewsWithIds.put(R.id.llLianMaiSuccessHint, 12);
    sViewsWithIds.put(R.id.tvwLianMaiSuccess, 13);
    sViewsWithIds.put(R.id.tvwLookOtherInfo, 14);
    sViewsWithIds.put(R.id.guideline, 15);
    sViewsWithIds.put(R.id.llLianMaiWait, 16);
    sViewsWithIds.put(R.id.tvwNoMatch, 17);
    sViewsWithIds.put(R.id.linearLayout5, 18);
    sViewsWithIds.put(R.id.ivRefused, 19);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * mboundView4, 6 and 7 get their visibility from the model's status but have no id, so these
   * private fields are the only reference this class keeps to them.
   */
  @NonNull
  private final com.brivarel.project.ux.custom.TextViewWrapper mboundView4;
  @NonNull
  private final com.brivarel.project.ux.custom.TextViewWrapper mboundView6;
  @NonNull
  private final com.brivarel.project.ux.custom.TextViewWrapper mboundView7;

  public ActivityAudioCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 20 entries: indexes 0 to 19, as laid out in sViewsWithIds and the constructor casts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private ActivityAudioCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The seven local fields are listener slots 0 to 6 used by updateRegistration: six observables
    // of the view model plus the model itself.
    super(bindingComponent, root, 7
        , (androidx.constraintlayout.widget.Guideline) bindings[15]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[16]
        , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[2]
        , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[1]
        , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[3]
        , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[10]
        , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[13]
        , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[14]
        , (com.brivarel.project.ux.custom.TextViewWrapper) bindings[17]
        );
    // Clears the tags that mapBindings relied on to find the bound views. This runs once, after
    // every index has been read.
    this.ivAccept.setTag(null);
    this.ivMute.setTag(null);
    this.ivSpeakerPhones.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (com.brivarel.project.ux.custom.TextViewWrapper) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView6 = (com.brivarel.project.ux.custom.TextViewWrapper) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (com.brivarel.project.ux.custom.TextViewWrapper) bindings[7];
    this.mboundView7.setTag(null);
    this.textViewWrapper19.setTag(null);
    this.textViewWrapper2.setTag(null);
    this.textViewWrapper20.setTag(null);
    setRootTag(root);
    // Makes the first executeBindings compute every view from the current model, which is possibly
    // null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x80 is the invalidate-all bit, and every update mask in executeBindings includes it, so
        // each view is refreshed.
        mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including the initial all-ones value.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 39 is the variable id this binding accepts for the view model, the same id setViewModel
    // passes to notifyPropertyChanged. Any other id leaves the binding unchanged and returns
    // false.
    if (39 == variableId) {
      setViewModel((com.brivarel.project.viewmodel.AudioCallViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.brivarel.project.viewmodel.AudioCallViewModel ViewModel) {
    // Slot 6 watches the model object itself. updateRegistration drops the listener on a
    // previously registered model, so switching models stops updates from the old one.
    updateRegistration(6, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x40 is part of every mask, so a new model recomputes all views and re-registers each
      // child observable in slots 0 to 5.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(39);
    // requestRebind schedules a single pending executeBindings pass, so several setter calls in a
    // row produce one rebind.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot number given to updateRegistration selects the handler. Each handler turns a change
    // into that field's dirty bit and returns true, so the base class schedules a rebind.
    switch (localFieldId) {
      case 0: {
        return onChangeViewModelStatusText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      }
      case 1: {
        return onChangeViewModelCallerType((androidx.databinding.ObservableInt) object, fieldId);
      }
      case 2: {
        return onChangeViewModelUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      }
      case 3: {
        return onChangeViewModelIsSpeakerPhones((androidx.databinding.ObservableBoolean) object, fieldId);
      }
      case 4: {
        return onChangeViewModelStatus((androidx.databinding.ObservableInt) object, fieldId);
      }
      case 5: {
        return onChangeViewModelIsMute((androidx.databinding.ObservableBoolean) object, fieldId);
      }
      case 6: {
        return onChangeViewModel((com.brivarel.project.viewmodel.AudioCallViewModel) object, fieldId);
      }
    }
    return false;
  }
  private boolean onChangeViewModelStatusText(androidx.databinding.ObservableField<java.lang.String> ViewModelStatusText, int fieldId) {
    // Only a whole-object change (BR._all) marks the field dirty; any other field id returns false
    // and schedules nothing.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCallerType(androidx.databinding.ObservableInt ViewModelCallerType, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelUserName(androidx.databinding.ObservableField<java.lang.String> ViewModelUserName, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsSpeakerPhones(androidx.databinding.ObservableBoolean ViewModelIsSpeakerPhones, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelStatus(androidx.databinding.ObservableInt ViewModelStatus, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsMute(androidx.databinding.ObservableBoolean ViewModelIsMute, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(com.brivarel.project.viewmodel.AudioCallViewModel ViewModel, int fieldId) {
    // For the model object, only a change notified with BR._all sets 0x40. A notifyPropertyChanged
    // for a single property returns false here.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means changes arriving during this pass set fresh bits
      // for another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelStatusInt6Visibility = 0;
    boolean viewModelStatusInt6 = false;
    int viewModelStatusInt5Visibility = 0;
    android.graphics.drawable.Drawable viewModelIsSpeakerPhonesDrawable = null;
    java.lang.String statusText = null;
    boolean viewModelStatusInt5 = false;
    // Shared by the status block and the callerType-equals-2 block, since both read the same
    // observable.
    androidx.databinding.ObservableInt viewModelStatus2 = null;
    java.lang.String viewModelUserName = null;
    android.graphics.drawable.Drawable viewModelIsMuteDrawable = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelStatusText = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelUserName2 = null;
    androidx.databinding.ObservableInt viewModelCallerType = null;
    androidx.databinding.ObservableBoolean viewModelIsSpeakerPhones = null;
    androidx.databinding.ObservableBoolean viewModelIsMute = null;
    int viewModelCallerTypeGet = 0;
    boolean viewModelCallerTypeInt2 = false;
    boolean viewModelStatusInt4 = false;
    boolean acceptVisible = false;
    int acceptVisibility = 0;
    int viewModelStatusInt = 0;
    // Read once into a local, so the whole pass works with one model reference even if
    // setViewModel replaces it meanwhile.
    com.brivarel.project.viewmodel.AudioCallViewModel viewModel = mViewModel;
    boolean isMuteGet = false;
    boolean viewModelIsSpeakerPhonesGet = false;

    // 0xff covers the eight base bits. The accept-status read and the view writes below test their
    // own masks outside this block.
    if ((dirtyFlags & 0xffL) != 0) {


        // 0xc1 is statusText (0x1), viewModel (0x40) and invalidate (0x80).
        if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.statusText
                    viewModelStatusText = viewModel.getStatusText();
                }
                // Called even with null, so the slot's old listener is dropped when the model or
                // field is gone.
                updateRegistration(0, viewModelStatusText);


                if (viewModelStatusText != null) {
                    // read viewModel.statusText.get()
                    statusText = viewModelStatusText.get();
                }
        }
        // 0xd2 also includes the status bit 0x10, because ivAccept's visibility depends on both
        // callerType and status.
        if ((dirtyFlags & 0xd2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.callerType
                    viewModelCallerType = viewModel.getCallerType();
                }
                updateRegistration(1, viewModelCallerType);


                if (viewModelCallerType != null) {
                    // read viewModel.callerType.get()
                    viewModelCallerTypeGet = viewModelCallerType.get();
                }


                // read (viewModel.callerType.get() == 2)
                viewModelCallerTypeInt2 = (viewModelCallerTypeGet) == (2);
            // Example: callerType 2 gives true and sets the local bit 0x80000, which causes status
            // to be read for the accept check further down.
            if((dirtyFlags & 0xd2L) != 0) {
                if(viewModelCallerTypeInt2) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }
        // 0xc4 is userName (0x4) plus the model and invalidate bits.
        if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.userName
                    viewModelUserName2 = viewModel.getUserName();
                }
                updateRegistration(2, viewModelUserName2);


                if (viewModelUserName2 != null) {
                    // read viewModel.userName.get()
                    viewModelUserName = viewModelUserName2.get();
                }
        }
        // 0xc8 is isSpeakerPhones (0x8) plus the model and invalidate bits.
        if ((dirtyFlags & 0xc8L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isSpeakerPhones
                    viewModelIsSpeakerPhones = viewModel.isSpeakerPhones();
                }
                updateRegistration(3, viewModelIsSpeakerPhones);


                if (viewModelIsSpeakerPhones != null) {
                    // read viewModel.isSpeakerPhones.get()
                    viewModelIsSpeakerPhonesGet = viewModelIsSpeakerPhones.get();
                }
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelIsSpeakerPhonesGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                // read viewModel.isSpeakerPhones.get() ? @drawable/ic_speakerphones_highlight : @drawable/ic_speakerphones
                viewModelIsSpeakerPhonesDrawable = viewModelIsSpeakerPhonesGet ? getDrawableFromResource(ivSpeakerPhones, R.drawable.ic_speakerphones_highlight) : getDrawableFromResource(ivSpeakerPhones, R.drawable.ic_speakerphones);
        }
        // 0xd0 is status (0x10) plus the model and invalidate bits.
        if ((dirtyFlags & 0xd0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatus2 = viewModel.getStatus();
                }
                updateRegistration(4, viewModelStatus2);


                if (viewModelStatus2 != null) {
                    // read viewModel.status.get()
                    viewModelStatusInt = viewModelStatus2.get();
                }


                // read (viewModel.status.get()) == (6)
                viewModelStatusInt6 = (viewModelStatusInt) == (6);
                // read (viewModel.status.get()) == (5)
                viewModelStatusInt5 = (viewModelStatusInt) == (5);
            if((dirtyFlags & 0xd0L) != 0) {
                if(viewModelStatusInt6) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0xd0L) != 0) {
                if(viewModelStatusInt5) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // read (viewModel.status.get()) == (6) ? View.VISIBLE : View.GONE
                viewModelStatusInt6Visibility = ((viewModelStatusInt6) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (viewModel.status.get()) == (5) ? View.VISIBLE : View.GONE
                viewModelStatusInt5Visibility = ((viewModelStatusInt5) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xe0 is isMute (0x20) plus the model and invalidate bits.
        if ((dirtyFlags & 0xe0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isMute
                    viewModelIsMute = viewModel.isMute();
                }
                updateRegistration(5, viewModelIsMute);


                if (viewModelIsMute != null) {
                    // read viewModel.isMute.get()
                    isMuteGet = viewModelIsMute.get();
                }
                if((dirtyFlags & 0xe0L) != 0) {
                    if(isMuteGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // read viewModel.isMute.get() ? @drawable/ic_mute_highlight : @drawable/ic_mute
                viewModelIsMuteDrawable = isMuteGet ? getDrawableFromResource(ivMute, R.drawable.ic_mute_highlight) : getDrawableFromResource(ivMute, R.drawable.ic_mute);
        }
    }
        // Runs only when callerType equals 2 in this pass, so status is fetched again here even if
        // the status block was skipped. For other caller types viewModelStatusInt4 stays false.
        if ((dirtyFlags & 0x80000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatus2 = viewModel.getStatus();
                }
                // Re-registers slot 4 so that later status changes keep reaching
                // onChangeViewModelStatus.
                updateRegistration(4, viewModelStatus2);


                if (viewModelStatus2 != null) {
                    // read viewModel.status.get()
                    viewModelStatusInt = viewModelStatus2.get();
                }


                // read (viewModel.status.get()) == (4)
                viewModelStatusInt4 = (viewModelStatusInt) == (4);
        }
        // Example: callerType 2 with status 4 gives acceptVisible true and VISIBLE. callerType 2
        // with status 5, or callerType 1 with any status, gives GONE.
        if ((dirtyFlags & 0xd2L) != 0) {

                // read (viewModel.callerType.get() == 2) ? ((viewModel.status.get()) == (4)) : (false)
                acceptVisible = ((viewModelCallerTypeInt2) ? (viewModelStatusInt4) : (false));
            if((dirtyFlags & 0xd2L) != 0) {
                if(acceptVisible) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read ((viewModel.callerType.get() == 2) ? ((viewModel.status.get()) == (4)) : (false)) ? View.VISIBLE : View.GONE
                acceptVisibility = ((acceptVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // View writes come after all values are computed. Each is guarded by the same mask that
        // computed its value, so a view whose inputs did not change is left untouched.
        if ((dirtyFlags & 0xd2L) != 0) {

            this.ivAccept.setVisibility(acceptVisibility);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivMute, viewModelIsMuteDrawable);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // ivMute gets its drawable under mask 0xe0 and its visibility under 0xd0; the two are
            // set independently.
            this.ivMute.setVisibility(viewModelStatusInt5Visibility);
            this.ivSpeakerPhones.setVisibility(viewModelStatusInt5Visibility);
            this.mboundView4.setVisibility(viewModelStatusInt6Visibility);
            this.mboundView6.setVisibility(viewModelStatusInt5Visibility);
            this.mboundView7.setVisibility(viewModelStatusInt5Visibility);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivSpeakerPhones, viewModelIsSpeakerPhonesDrawable);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Both text views show the same user name; a null model or a null field sets null
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewWrapper19, viewModelUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewWrapper2, viewModelUserName);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Shows statusText, which is null when the model or its statusText field is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewWrapper20, statusText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.statusText
        flag 1 (0x2L): viewModel.callerType
        flag 2 (0x4L): viewModel.userName
        flag 3 (0x8L): viewModel.isSpeakerPhones
        flag 4 (0x10L): viewModel.status
        flag 5 (0x20L): viewModel.isMute
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): (viewModel.callerType.get() == 2) && (viewModel.status.get() == 4) false
        flag 9 (0x200L): (viewModel.callerType.get() == 2) && (viewModel.status.get() == 4) true
        flag 10 (0x400L): viewModel.isMute.get() false
        flag 11 (0x800L): viewModel.isMute.get() true
        flag 12 (0x1000L): viewModel.isSpeakerPhones.get() false
        flag 13 (0x2000L): viewModel.isSpeakerPhones.get() true
        flag 14 (0x4000L): (viewModel.status.get()) == (6) false
        flag 15 (0x8000L): (viewModel.status.get()) == (6) true
        flag 16 (0x10000L): (viewModel.status.get()) == (5) false
        flag 17 (0x20000L): (viewModel.status.get()) == (5) true
        flag 18 (0x40000L): (viewModel.callerType.get() == 2) false
        flag 19 (0x80000L): (viewModel.callerType.get() == 2) true
    flag mapping end*/
}
