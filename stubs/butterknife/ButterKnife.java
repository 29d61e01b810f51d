// Stand-in for ButterKnife (butterknife.ButterKnife), which no registry serves. It runs the
// X$$ViewInjector classes that sit beside the annotated classes in the sources.
package butterknife;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ButterKnife {

    private ButterKnife() {
    }

    /** Where an injector looks its views up: in an activity or under a view. */
    public enum Finder {
        VIEW {
            @Override
            View findView(Object source, int id) {
                return ((View) source).findViewById(id);
            }
        },
        ACTIVITY {
            @Override
            View findView(Object source, int id) {
                return ((Activity) source).findViewById(id);
            }
        };

        abstract View findView(Object source, int id);

        /** who names the field or method that needs the view, for the error message. */
        public View findRequiredView(Object source, int id, String who) {
            View view = findView(source, id);
            if (view == null) {
                throw new IllegalStateException("Required view with id 0x" + Integer.toHexString(id)
                        + " for " + who + " was not found.");
            }
            return view;
        }
    }

    /** Binds the activity's fields and listeners to the views of its content view. */
    public static void inject(Activity target) {
        inject(target, target, Finder.ACTIVITY);
    }

    /** Binds the target's fields and listeners to the views under source. */
    public static void inject(Object target, View source) {
        inject(target, source, Finder.VIEW);
    }

    /** Clears the view fields that inject set. */
    public static void reset(Object target) {
        Class<?> targetClass = injectedClass(target.getClass());
        if (targetClass == null) {
            return;
        }
        try {
            injectorOf(targetClass).getMethod("reset", targetClass).invoke(null, target);
        } catch (InvocationTargetException e) {
            throw rethrow(e.getCause(), target);
        } catch (ReflectiveOperationException e) {
            throw rethrow(e, target);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findById(Activity activity, int id) {
        return (T) activity.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findById(View view, int id) {
        return (T) view.findViewById(id);
    }

    private static void inject(Object target, Object source, Finder finder) {
        Class<?> targetClass = injectedClass(target.getClass());
        if (targetClass == null) {
            return;
        }
        try {
            Method inject = injectorOf(targetClass).getMethod("inject", Finder.class, targetClass, Object.class);
            inject.invoke(null, finder, target, source);
        } catch (InvocationTargetException e) {
            throw rethrow(e.getCause(), target);
        } catch (ReflectiveOperationException e) {
            throw rethrow(e, target);
        }
    }

    /**
     * The nearest class, from cls up through its superclasses, that has an injector; null when
     * none has, so that classes without bindings pass through untouched.
     */
    private static Class<?> injectedClass(Class<?> cls) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            String name = c.getName();
            if (name.startsWith("android.") || name.startsWith("java.")) {
                return null;
            }
            try {
                injectorOf(c);
                return c;
            } catch (ClassNotFoundException e) {
                // no injector for this class: try its superclass
            }
        }
        return null;
    }

    private static Class<?> injectorOf(Class<?> targetClass) throws ClassNotFoundException {
        return Class.forName(targetClass.getName() + "$$ViewInjector", true, targetClass.getClassLoader());
    }

    private static RuntimeException rethrow(Throwable cause, Object target) {
        if (cause instanceof RuntimeException) {
            return (RuntimeException) cause;
        }
        if (cause instanceof Error) {
            throw (Error) cause;
        }
        return new RuntimeException("Unable to inject views for " + target.getClass().getName(), cause);
    }
}
