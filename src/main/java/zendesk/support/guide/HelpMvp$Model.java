/*
 * Declares article-loading operations whose results arrive asynchronously through a
 * ZendeskCallback.
 */
package zendesk.support.guide;

import java.util.List;

import com.zendesk.service.ZendeskCallback;

import zendesk.support.SectionItem;

public interface HelpMvp$Model {
    /**
     * Section ids come first here, unlike search, which takes category ids first.
     */
    void getArticles(List<Long> sectionIds, List<Long> categoryIds, String[] labelNames, ZendeskCallback callback);

    void getArticlesForSection(SectionItem section, String[] labelNames, ZendeskCallback callback);
}
