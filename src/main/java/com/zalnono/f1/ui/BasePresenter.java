/*
 * Contract for presenters that attach to and detach from a typed view.
 */
package com.zalnono.f1.ui;

public interface BasePresenter<T extends BaseView>{

    void bind(T view);

    void unbind();

}
