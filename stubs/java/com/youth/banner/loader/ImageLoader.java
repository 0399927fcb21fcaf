// Stand-in for Banner's ImageLoader (com.youth.banner, not served by any registry): the app
// subclasses it to fill each banner page's ImageView from one entry of the image list.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
