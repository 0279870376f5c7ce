package com.nortevan.servicepilot.di;

/**
 * Interface for the implementation of a component.
 *
 * @param <C> type of the provided component.
 */
public interface HasComponent<C> {
    /**
     * Getter method for the component
     *
     * @return instance of the component that is implementing this.
     */
    C getComponent();
}
