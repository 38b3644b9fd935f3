// Stand-in for the decorator library's base decorator (library not served), written from the
// hybrid fragment code: a decorator is bound to one decorated object and knows its chain.
package com.eyeem.decorator.base_classes;

public abstract class AbstractDecorator<T> {

    protected AbstractDecorators decorators;

    private T decorated;

    protected void setDecorated(T decorated) {
        this.decorated = decorated;
    }

    protected Object getDecorated() {
        return decorated;
    }
}
