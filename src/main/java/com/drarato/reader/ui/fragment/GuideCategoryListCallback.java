/*
 * Serves as the ResultCallback for a request that yields a Category array; on success the array is
 * passed, in its own order, to the fragment's setCategories as a growable list.
 */
package com.drarato.reader.ui.fragment;

import android.support.annotation.Nullable;

import com.drarato.reader.model.Category;
import com.drarato.reader.network.ResultCallback;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Hands the loaded categories to the container fragment. On failure it does nothing, so the
 * earlier categories remain.
 */
class GuideCategoryListCallback implements ResultCallback<Category[]>
    {
        /**
         * Held strongly, so the fragment stays reachable as long as this callback is referenced.
         */
        final ArtListContainerFragment fragment;

        GuideCategoryListCallback(ArtListContainerFragment fragment)
        {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(Category[] result)
        {
            // Copied into an ArrayList because Arrays.asList is fixed-size. result must not be
            // null here.
            ArrayList<Category> categories = new ArrayList<>(Arrays.asList(result));
            fragment.setCategories(categories);
        }

        /**
         * result may be null and is not read.
         */
        @Override
        public void onFailure(@Nullable Category[] result)
        {
        }
    }
