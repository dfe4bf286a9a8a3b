// Stand-in for the Pangolin novel SDK's image-loader interface: the SDK has the app put a picture
// from an address into an ImageView through it.
package com.bytedance.novel.pangolin;

import android.widget.ImageView;

public interface INovelImageLoader {
    void loadImage(String url, ImageView imageView);
}
