// Stand-in for ARouter (com.alibaba.android.arouter): routes a path to its screen and starts it
// with the postcard's extras, after the registered interceptors let it go on; hands out services
// by type; inject() runs a target's "<Class>$$ARouter$$Autowired" injector. The real library finds
// its generated route tables by scanning dex files, which do not exist here, so the app registers
// its table with addRouteGroup after init.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ARouter {
    private static final String TAG = "ARouter";
    private static final String SUFFIX_AUTOWIRED = "$$ARouter$$Autowired";
    private static volatile ARouter instance;
    private static boolean debuggable;
    private static boolean logging;

    private Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Class<?>> routes = new HashMap<>();
    private final List<Class<?>> providerClasses = new ArrayList<>();
    private final Map<Class<?>, IProvider> providers = new HashMap<>();
    private final List<IInterceptor> interceptors = new ArrayList<>();
    private final Map<String, ISyringe> syringes = new HashMap<>();
    private final Set<String> noSyringe = new HashSet<>();

    private ARouter(Context context) {
        this.context = context;
    }

    public static synchronized void init(Application application) {
        // one router per Application (a process has one; each Robolectric test brings a new one)
        if (instance == null || instance.context != application) {
            // A new router starts with empty tables, so addRouteGroup must run again after this;
            // the real ARouter ignores a second init and keeps its first state.
            instance = new ARouter(application);
        }
    }

    public static synchronized void openLog() {
        logging = true;
    }

    public static synchronized void openDebug() {
        debuggable = true;
    }

    public static ARouter getInstance() {
        // This stub throws IllegalStateException; the real ARouter throws its own InitException
        // with this message.
        if (instance == null) {
            throw new IllegalStateException("ARouter::Init::Invoke init(context) first!");
        }
        return instance;
    }

    /** Registers a route table: screens by path; interceptors and services by their class. */
    public synchronized boolean addRouteGroup(IRouteGroup group) {
        Map<String, String> atlas = new LinkedHashMap<>();
        group.loadInto(atlas);
        for (Map.Entry<String, String> entry : atlas.entrySet()) {
            Class<?> target;
            try {
                target = Class.forName(entry.getValue(), false, ARouter.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                Log.w(TAG, "No class " + entry.getValue() + " for " + entry.getKey());
                continue;
            }
            if (IInterceptor.class.isAssignableFrom(target)) {
                IInterceptor interceptor = (IInterceptor) newInstance(target);
                interceptor.init(context);
                interceptors.add(interceptor);
            } else if (IProvider.class.isAssignableFrom(target)) {
                providerClasses.add(target);
            } else {
                routes.put(entry.getKey(), target);
            }
        }
        return !atlas.isEmpty();
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    /** The registered service of this type, created and initialised on first use; null if none. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T navigation(Class<? extends T> service) {
        // The first registered class assignable to the asked type wins, so two services sharing an
        // interface resolve by registration order; ARouter instead looks the type up by name in
        // its generated provider index.
        for (Class<?> providerClass : providerClasses) {
            if (service.isAssignableFrom(providerClass)) {
                IProvider provider = providers.get(providerClass);
                if (provider == null) {
                    provider = (IProvider) newInstance(providerClass);
                    provider.init(context);
                    providers.put(providerClass, provider);
                }
                return (T) provider;
            }
        }
        log("No service of type " + service.getName());
        return null;
    }

    /** Fills the @Autowired fields of {@code target} with its injectors, its own class's and its app superclasses'. */
    public void inject(Object target) {
        for (Class<?> clazz = target.getClass(); clazz != null && !clazz.getName().startsWith("android");
                clazz = clazz.getSuperclass()) {
            ISyringe syringe = syringe(clazz);
            if (syringe != null) {
                syringe.inject(target);
            }
        }
    }

    private synchronized ISyringe syringe(Class<?> clazz) {
        String name = clazz.getName() + SUFFIX_AUTOWIRED;
        if (noSyringe.contains(name)) {
            return null;
        }
        ISyringe syringe = syringes.get(name);
        if (syringe == null) {
            try {
                syringe = (ISyringe) newInstance(Class.forName(name, true, clazz.getClassLoader()));
                syringes.put(name, syringe);
            } catch (ClassNotFoundException e) {
                noSyringe.add(name);
            }
        }
        return syringe;
    }

    /** Called by Postcard.navigation: finds the screen, runs the interceptors, then starts it. */
    public Object navigation(final Activity activity, final Postcard postcard, final int requestCode) {
        final Class<?> destination;
        synchronized (this) {
            destination = routes.get(postcard.getPath());
        }
        if (destination == null) {
            Log.w(TAG, "There is no route match the path [" + postcard.getPath() + "]");
            if (debuggable) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, "There's no route matched!\n Path = [" + postcard.getPath() + "]",
                                Toast.LENGTH_LONG).show();
                    }
                });
            }
            return null;
        }
        final List<IInterceptor> chain;
        synchronized (this) {
            chain = new ArrayList<>(interceptors);
        }
        // The chain runs synchronously on the caller's thread, in registration order, with no
        // timeout; the real library sorts interceptors by priority, runs them on its thread pool
        // and interrupts a chain that outlasts the postcard's timeout.
        new InterceptorCallback() {
            private int index;

            @Override
            public void onContinue(Postcard card) {
                if (index < chain.size()) {
                    chain.get(index++).process(card, this);
                } else {
                    startActivity(activity, card, destination, requestCode);
                }
            }

            @Override
            public void onInterrupt(Throwable exception) {
                log("Navigation to " + postcard.getPath() + " interrupted: " + exception.getMessage());
            }
        }.onContinue(postcard);
        return null;
    }

    private void startActivity(final Activity activity, final Postcard postcard, Class<?> destination,
            final int requestCode) {
        final Context current = activity != null ? activity : context;
        final Intent intent = new Intent(current, destination);
        intent.putExtras(postcard.getExtras());
        intent.addFlags(postcard.getFlags());
        if (!(current instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        log("Navigation to " + postcard.getPath() + " -> " + destination.getName());
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (requestCode >= 0 && current instanceof Activity) {
                    ((Activity) current).startActivityForResult(intent, requestCode);
                } else {
                    current.startActivity(intent);
                }
                if (postcard.getEnterAnim() != -1 && postcard.getExitAnim() != -1 && current instanceof Activity) {
                    ((Activity) current).overridePendingTransition(postcard.getEnterAnim(), postcard.getExitAnim());
                }
            }
        });
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    private static Object newInstance(Class<?> clazz) {
        try {
            return clazz.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter cannot create " + clazz.getName(), e);
        }
    }

    private static void log(String message) {
        if (logging) {
            Log.i(TAG, message);
        }
    }
}
