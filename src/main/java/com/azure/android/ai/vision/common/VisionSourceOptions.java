/*
 * Holds the Android context and lifecycle owner a camera source is created with, both fixed at
 * construction, and an optional preview SurfaceView; fromDefaultCamera passes these options to
 * PictureCamera.create.
 */
package com.azure.android.ai.vision.common;

import android.content.Context;
import android.view.SurfaceView;

import androidx.lifecycle.LifecycleOwner;

public final class VisionSourceOptions{
    private final Context mContext;

    private final LifecycleOwner mLifecycleOwner;

    /**
     * Null until setPreview is called; it can be replaced at any time.
     */
    private SurfaceView mView;

    public Context getContext(){
        return mContext;
    }

    public LifecycleOwner getLifecycleOwner(){
        return mLifecycleOwner;
    }

    public VisionSourceOptions(Context context, LifecycleOwner lifecycleOwner){
        this.mContext = context;
        this.mLifecycleOwner = lifecycleOwner;
    }

    public SurfaceView getPreview() {
        return mView;
    }

    public void setPreview(SurfaceView view) {
        this.mView = view;
    }
}
