package zendesk.support.guide;

import java.util.List;

import common.FeatureFlags;

public interface HelpCenterMvp$Model {
    void getSettings(FeatureFlags callback);

    /**
     * Category ids come before section ids, the reverse of getArticles in HelpMvp$Model.
     */
    void search(List<Long> categoryIds, List<Long> sectionIds, String query, String[] labelNames, FeatureFlags callback);
}
