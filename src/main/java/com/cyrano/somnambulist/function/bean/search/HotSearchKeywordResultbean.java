/*
 * Carries a list of hot-search keywords on top of the fields inherited from BaseResult; each
 * KeywordInfo pairs a keyword_id with its keyword text, both Strings.
 */
package com.cyrano.somnambulist.function.bean.search;

import com.meituan.robust.ChangeQuickRedirect;
import com.cyrano.somnambulist.function.bean.BaseResult;

import java.util.List;

public class HotSearchKeywordResultbean extends BaseResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<KeywordInfo> keywords;


    public List<KeywordInfo> getKeywords() {
        return keywords;
    }

    public void setKeywords(List<KeywordInfo> keywords) {
        this.keywords = keywords;
    }

    /**
     * Its keywords field is a single String, unlike the outer list field of the same name, so
     * getKeywords returns a different type on each class.
     */
    public static class KeywordInfo {


        public static ChangeQuickRedirect changeQuickRedirect;
        private String keyword_id;
        private String keywords;

        public String getKeyword_id() {
            return keyword_id;
        }

        public void setKeyword_id(String keyword_id) {
            this.keyword_id = keyword_id;
        }

        public String getKeywords() {
            return keywords;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }
    }
}
