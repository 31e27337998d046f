/** Stand-in for ButterKnife: runs the committed generated binders of both styles, X$$ViewInjector (inject/reset) and X_ViewBinding (bind/unbind). */
package butterknife;

import android.app.Activity;
import android.view.View;

import butterknife.internal.Utils;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public final class ButterKnife {
    private static final Map<String, Constructor<?>> BINDERS = new HashMap<>();

    private ButterKnife() {
    }

    /** Implemented by the generated X$$ViewInjector classes. */
    public interface Injector<T> {
        void inject(Finder finder, T target, Object source);

        void reset(T target);
    }

    /** Looks views up in a View or an Activity source. */
    public static final class Finder {
        static final Finder INSTANCE = new Finder();

        private Finder() {
        }

        private static View root(Object source) {
            return source instanceof Activity ? ((Activity) source).getWindow().getDecorView() : (View) source;
        }

        public View findRequiredView(Object source, int id, String who) {
            return Utils.findRequiredView(root(source), id, who);
        }

        public View findOptionalView(Object source, int id, String who) {
            return root(source).findViewById(id);
        }

        @SuppressWarnings("unchecked")
        public <T> T castView(View view, int id, String who) {
            return (T) view;
        }
    }

    public static void inject(Activity target) {
        inject(target, (Object) target);
    }

    public static void inject(Object target, View source) {
        inject(target, (Object) source);
    }

    @SuppressWarnings("unchecked")
    private static void inject(Object target, Object source) {
        Injector<Object> injector = injector(target);
        if (injector != null) injector.inject(Finder.INSTANCE, target, source);
    }

    @SuppressWarnings("unchecked")
    public static void reset(Object target) {
        Injector<Object> injector = injector(target);
        if (injector != null) injector.reset(target);
    }

    @SuppressWarnings("unchecked")
    private static Injector<Object> injector(Object target) {
        Constructor<?> c = find(target.getClass(), "$$ViewInjector", false);
        return c == null ? null : (Injector<Object>) create(c, target);
    }

    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView());
    }

    public static Unbinder bind(Object target, View source) {
        Constructor<?> c = find(target.getClass(), "_ViewBinding", true);
        return c == null ? Unbinder.EMPTY : (Unbinder) create(c, target, target, source);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findById(View view, int id) {
        return (T) view.findViewById(id);
    }

    /** The binder of cls or of its nearest superclass that has one; null if none. */
    private static synchronized Constructor<?> find(Class<?> cls, String suffix, boolean withArgs) {
        String key = cls.getName() + suffix;
        if (BINDERS.containsKey(key)) return BINDERS.get(key);
        Constructor<?> c = null;
        String name = cls.getName();
        if (!name.startsWith("android.") && !name.startsWith("java.")) {
            try {
                Class<?> binder = Class.forName(key, true, cls.getClassLoader());
                c = withArgs ? binder.getConstructor(cls, View.class) : binder.getConstructor();
            } catch (ClassNotFoundException e) {
                if (cls.getSuperclass() != null) c = find(cls.getSuperclass(), suffix, withArgs);
            } catch (NoSuchMethodException e) {
                throw new IllegalStateException("No binder constructor in " + key, e);
            }
        }
        BINDERS.put(key, c);
        return c;
    }

    private static Object create(Constructor<?> c, Object target, Object... args) {
        try {
            return c.newInstance(args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new RuntimeException("Unable to bind views for " + target, cause);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to bind views for " + target, e);
        }
    }
}
