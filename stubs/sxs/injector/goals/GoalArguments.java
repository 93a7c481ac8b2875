// Stand-in for the maker's goal-injector mod.
package sxs.injector.goals;

import java.util.Optional;

public interface GoalArguments {
    @SuppressWarnings("unchecked")
    default <T> T getArgument(String name, Optional<T> value) {
        for (Class<?> type = getClass(); value.isEmpty() && type != null; type = type.getSuperclass()) {
            try {
                java.lang.reflect.Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return (T) field.get(this);
            } catch (ReflectiveOperationException superclassNext) {
            }
        }
        return value.orElse(null);
    }

    default float getFloatArgument(String name, Optional<Float> value) { return getArgument(name, value); }
    default double getDoubleArgument(String name, Optional<Double> value) { return getArgument(name, value); }
}
