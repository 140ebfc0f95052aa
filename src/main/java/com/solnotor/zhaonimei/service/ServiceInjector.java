/*
 * Declares the single injection entry point that the component builder returns.
 */
package com.solnotor.zhaonimei.service;

interface ServiceInjector {
    void inject(NetWorkService service);
}
