/*
 * Hosts a single fragment whose class is chosen at launch: the static router methods put that
 * class into an Intent under a private extra, optionally copy a caller's Bundle into it, and start
 * this activity, either plainly or for a result. On first creation, onCreate resolves the class
 * through onCreatePane, builds it with its no-argument constructor, gives it the intent's extras
 * as arguments and adds it under the tag "single_pane". After recreation it looks the fragment up
 * by that tag instead. The routers also write the shared static fields clazz and
 * isNeedSupportGesture before starting.
 */
package com.brivarel.project;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.brivarel.project.databinding.ActivitySimpleBinding;
import com.youngfeng.snake.annotations.EnableDragToClose;

/**
 * Hosts one fragment whose class is handed over in the intent, with the static clazz field kept as
 * a fallback, so every router method sets both before starting this activity.
 */
@EnableDragToClose
public class SimpleSinglePaneActivity extends SimpleActivity<ActivitySimpleBinding> {

    /**
     * Static, so it holds only the most recently routed fragment class; used only when the intent
     * carries no pane class.
     */
    private static Class<? extends Fragment> clazz;
    /**
     * Key for the routed fragment class; a Class is Serializable, so putExtra stores it and
     * getSerializableExtra reads it back.
     */
    private static final String EXTRA_PANE_CLASS = "single_pane_class";
    private Fragment fragment = null;
    private Fragment mFragment;
    /**
     * Written by every router path that reaches the five-argument methods, even when cls is null
     * and nothing starts; the overloads without a flag pass true.
     */
    private static boolean isNeedSupportGesture = true;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_simple;
    }

    /**
     * Prefers the class carried in the intent over the static clazz. asSubclass throws
     * ClassCastException for a non-Fragment class. newInstance needs an accessible no-argument
     * constructor; its checked failures are printed and leave the result null. It also returns
     * null when neither source supplies a class.
     */
    protected Fragment onCreatePane() {
        Class<? extends Fragment> paneClass = clazz;
        Object routed = getIntent().getSerializableExtra(EXTRA_PANE_CLASS);
        // A missing extra is null, which fails instanceof, so the static fallback stays in use.
        if (routed instanceof Class) {
            paneClass = ((Class<?>) routed).asSubclass(Fragment.class);
        }
        if (paneClass != null) {
            try {
                fragment = paneClass.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent().hasExtra(Intent.EXTRA_TITLE)) {
            setTitle(getIntent().getStringExtra(Intent.EXTRA_TITLE));
        }

        // getStringExtra returns null when the extra is absent, and the current title is then
        // reapplied unchanged.
        CharSequence title = getIntent().getStringExtra(Intent.EXTRA_TITLE);

        setTitle(title == null ? getTitle() : title);

        // Only on first creation; after a configuration change the FragmentManager restores the
        // fragment itself, and adding it again would stack a second copy in the container.
        if (savedInstanceState == null) {
            mFragment = onCreatePane();
            // With no resolvable class, the activity stays open with an empty container.
            if (mFragment == null) {
                return;
            }
            // The fragment receives the whole intent through intentToFragmentArguments, so the
            // router's bundle keys and the pane-class extra reach it.
            mFragment.setArguments(intentToFragmentArguments(getIntent()));
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_framelayout, mFragment, "single_pane")
                    .commit();
        } else {
            // Null if the first launch added nothing.
            mFragment = getSupportFragmentManager().findFragmentByTag("single_pane");
        }
    }

    /**
     * Goes through the Activity/Bundle overload with a null bundle, reaching request code -1,
     * which later means a plain startActivity.
     */
    public static void routerToDestination(Class<? extends Fragment> cls, Activity activity) {
        routerToDestination(cls, activity, null);
    }


    public static void routerToDestination(Class<? extends Fragment> cls, Activity activity, boolean isNeedSupportGesture) {
        routerToDestination(cls, activity, null, isNeedSupportGesture);
    }


    /**
     * A request code of -1 is the marker for "no result wanted".
     */
    public static void routerToDestination(Class<? extends Fragment> cls, Activity activity, Bundle bundle) {
        routerToDestinationForResult(cls, activity, bundle, -1);
    }


    public static void routerToDestination(Class<? extends Fragment> cls, Activity activity, Bundle bundle, boolean isNeedSupportGesture) {
        routerToDestinationForResult(cls, activity, bundle, -1, isNeedSupportGesture);
    }


    /**
     * Bundle extras are copied before the pane class is added, so a bundle key equal to
     * EXTRA_PANE_CLASS is overwritten.
     */
    public static void routerToDestination(Class<? extends Fragment> cls, Context context, Bundle bundle) {
        Intent intent = new Intent(context, SimpleSinglePaneActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        routerToDestinationWithIntentForResult(cls, intent, context, -1);
    }

    public static void routerToDestinationWithIntent(Class<? extends Fragment> cls, Intent intent, Context context) {
        routerToDestinationWithIntentForResult(cls, intent, context, -1);

    }

    /**
     * Defaults the gesture flag to true.
     */
    public static void routerToDestinationWithIntentForResult(Class<? extends Fragment> cls, Intent intent, Context context, int requestCode) {
        routerToDestinationWithIntentForResult(cls, intent, context, requestCode, true);
    }


    /**
     * All routers except the bottom-up one end here or in the Fragment overload below. A null cls
     * returns before anything starts, although the gesture flag is already written. With a request
     * code other than -1, context is cast to Activity, so a non-Activity context throws
     * ClassCastException. For example, requestCode 5 calls startActivityForResult(intent, 5), and
     * the result returns to that activity.
     */
    public static void routerToDestinationWithIntentForResult(Class<? extends Fragment> cls, Intent intent, Context context, int requestCode, boolean isNeedSupportGesture) {
        SimpleSinglePaneActivity.isNeedSupportGesture = isNeedSupportGesture;
        if (cls == null) {
            return;
        }
        SimpleSinglePaneActivity.clazz = cls;
        // A null intent is replaced by a bare one targeting this activity, carrying only the pane class.
        if (intent == null) {
            intent = new Intent(context, SimpleSinglePaneActivity.class);
        }
        intent.putExtra(EXTRA_PANE_CLASS, cls);
        if (requestCode == -1) {
            context.startActivity(intent);
        } else {
            ((Activity) context).startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Always builds a fresh intent. The Bundle parameter must be non-null, because backStyle = 1
     * is written straight into it, which also changes the caller's bundle. context must be an
     * Activity even for -1, because the transition override casts it.
     */
    public static void routerBottomUpToDestinationWithIntentForResult(Class<? extends Fragment> cls, Context context, Bundle intent, int requestCode, boolean isNeedSupportGesture) {
        SimpleSinglePaneActivity.isNeedSupportGesture = isNeedSupportGesture;
        if (cls == null) {
            return;
        }
        SimpleSinglePaneActivity.clazz = cls;
        Intent mintent = new Intent(context, SimpleSinglePaneActivity.class);
        mintent.putExtra(EXTRA_PANE_CLASS, cls);
        intent.putInt("backStyle", 1);
        // Copied after the pane class, so a same-named key in the bundle replaces it.
        mintent.putExtras(intent);
        if (requestCode == -1) {
            context.startActivity(mintent);
        } else {
            ((Activity) context).startActivityForResult(mintent, requestCode);
        }
        ((Activity)context).overridePendingTransition(R.anim.bottom_pop_in,R.anim.bottom_slient);
    }


    /**
     * Starts through the fragment, so a result is delivered to that fragment's onActivityResult;
     * fragment.getActivity() must be non-null when a new intent is built.
     */
    public static void routerToDestinationWithIntentForResult(Class<? extends Fragment> cls, Intent intent, Fragment fragment, int requestCode, boolean isNeedSupportGesture) {
        SimpleSinglePaneActivity.isNeedSupportGesture = isNeedSupportGesture;
        if (cls == null) {
            return;
        }
        SimpleSinglePaneActivity.clazz = cls;
        if (intent == null) {
            intent = new Intent(fragment.getActivity(), SimpleSinglePaneActivity.class);
        }
        intent.putExtra(EXTRA_PANE_CLASS, cls);
        if (requestCode == -1) {
            fragment.startActivity(intent);
        } else {
            fragment.startActivityForResult(intent, requestCode);
        }
    }


    public static void routerToDestinationForResult(Class<? extends Fragment> cls, Activity activity, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, SimpleSinglePaneActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        routerToDestinationWithIntentForResult(cls, intent, activity, requestCode);
    }


    /**
     * Starts through fragment.getActivity(), so a result goes to the host activity rather than to
     * the fragment.
     */
    public static void routerToDestinationForResult(Class<? extends Fragment> cls, Fragment fragment, Bundle bundle, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), SimpleSinglePaneActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        routerToDestinationWithIntentForResult(cls, intent, fragment.getActivity(), requestCode);
    }


    /**
     * Same as the four-argument Activity version, with an explicit gesture flag.
     */
    public static void routerToDestinationForResult(Class<? extends Fragment> cls, Activity activity, Bundle bundle, int requestCode, boolean isNeedSupportGesture) {
        Intent intent = new Intent(activity, SimpleSinglePaneActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        routerToDestinationWithIntentForResult(cls, intent, activity, requestCode, isNeedSupportGesture);
    }


}
