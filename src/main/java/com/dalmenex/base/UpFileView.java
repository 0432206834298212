/*
 * A single callback that hands back the URL of an uploaded file.
 */
package com.dalmenex.base;

public interface UpFileView {
    void upSuccess(String url);
}
