/*
 * Declares a single no-argument dispose method for implementers to provide.
 */
package com.online.androidJalratix.utils.view;

public interface IDisposable {
    void dispose();
}
