// Stand-in for the decorator library's decorator chain (library not served), written from the
// hybrid fragment code. The builder lists decorator classes; build() creates the chain class
// with one instance of each, in order.
package com.eyeem.decorator.base_classes;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractDecorators<T, D extends AbstractDecorator<T>, B extends AbstractDecorators.Builder<T, D, B>> {

    protected final List<D> decorators = new ArrayList<>();
    protected int size;

    @SuppressWarnings("unchecked")
    public AbstractDecorators(B builder) throws InstantiationException, IllegalAccessException {
        for (Class<? extends D> clazz : builder.decoratorClasses) {
            D decorator = clazz.newInstance();
            decorator.decorators = this;
            decorators.add(decorator);
        }
        size = decorators.size();
    }

    /**
     * Interfaces that only one decorator answers; see getInstigator.
     */
    protected abstract Class[] getNonComposable();

    public void bind(T decorated) {
        for (D decorator : decorators) {
            decorator.setDecorated(decorated);
        }
    }

    /**
     * The first decorator that implements the interface, or null.
     */
    public Object getInstigator(Class<?> type) {
        for (D decorator : decorators) {
            if (type.isInstance(decorator)) {
                return decorator;
            }
        }
        return null;
    }

    /**
     * The first decorator that is an instance of the given type, as that type, or null.
     */
    public <C> C getFirstDecoratorOfType(Class<C> type) {
        for (D decorator : decorators) {
            if (type.isInstance(decorator)) {
                return type.cast(decorator);
            }
        }
        return null;
    }

    public static class Builder<T, D extends AbstractDecorator<T>, B extends Builder<T, D, B>> {
        private final Class<? extends AbstractDecorators> decoratorsClass;
        final List<Class<? extends D>> decoratorClasses = new ArrayList<>();

        public Builder(Class<? extends AbstractDecorators> decoratorsClass) {
            this.decoratorsClass = decoratorsClass;
        }

        @SuppressWarnings("unchecked")
        public B addDecorator(Class<? extends D> decoratorClass) {
            decoratorClasses.add(decoratorClass);
            return (B) this;
        }

        public AbstractDecorators build() throws Exception {
            return decoratorsClass.getConstructor(getClass()).newInstance(this);
        }
    }
}
