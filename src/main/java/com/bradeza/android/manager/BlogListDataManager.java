/*
 * Keeps blog-list containers by URL and ties their eviction to the blogs they contain.
 */
package com.bradeza.android.manager;

import com.bradeza.android.dto.v2.Blog;
import com.bradeza.android.dto.v2.BlogListContainer;

public class BlogListDataManager extends DataManager<BlogListContainer> {
    private final String TAG = getClass().getSimpleName();
    private static final BlogListDataManager ourInstance = new BlogListDataManager();

    public static BlogListDataManager getInstance() {
        return ourInstance;
    }

    /**
     * Removal cascades: each listed blog's self URL is evicted from BlogDataManager before the
     * list entry goes. A missing entry or a null blog list only removes the key.
     */
    @Override
    protected void clearCache(String url) {
        BlogListContainer blogListContainer = lruCache.get(url);
        if(blogListContainer!=null&&blogListContainer.getBlogs()!=null){
            for(Blog blog : blogListContainer.getBlogs()){
                BlogDataManager.getInstance().clearCache(blog.getSelf());
            }
        }
        lruCache.remove(url);

    }
}
