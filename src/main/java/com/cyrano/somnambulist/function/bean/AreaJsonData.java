/*
 * Models a three-level region tree: the root wraps a Result whose nationList holds provinces, each
 * province holds cities, and each city holds towns. Every level carries the same id, name and
 * first strings, and only Town has no child list. The classes hold data only. Getters return the
 * stored references, lists included, so a caller that edits a returned list edits the tree itself.
 */
package com.cyrano.somnambulist.function.bean;

import java.util.List;

/**
 * 省市区数据（assets 中的 json）
 */
public class AreaJsonData {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Any of nationList, cityList or townList can be null if it was never set, so code walking the
     * tree must check each level before iterating.
     */
    public static class Result {

        /**
         * Top level of the tree. Its order is whatever order the list was built in; nothing here
         * sorts it.
         */
        private List<Province> nationList;

        public List<Province> getNationList() {
            return nationList;
        }

        public void setNationList(List<Province> nationList) {
            this.nationList = nationList;
        }

        public static class Province {

            private String id;
            private String name;
            /**
             * first is stored as given, with no check or derivation; the same holds for first on
             * City and Town.
             */
            private String first;
            private List<City> cityList;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getFirst() {
                return first;
            }

            public void setFirst(String first) {
                this.first = first;
            }

            public List<City> getCityList() {
                return cityList;
            }

            /**
             * Replaces the whole city list reference; nothing is copied or merged.
             */
            public void setCityList(List<City> cityList) {
                this.cityList = cityList;
            }

            public static class City {

                private String id;
                private String name;
                private String first;
                private List<Town> townList;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getFirst() {
                    return first;
                }

                public void setFirst(String first) {
                    this.first = first;
                }

                public List<Town> getTownList() {
                    return townList;
                }

                public void setTownList(List<Town> townList) {
                    this.townList = townList;
                }

                /**
                 * Leaf of the tree: a Town has no children, so lookups stop here.
                 */
                public static class Town {

                    private String id;
                    private String name;
                    private String first;

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getFirst() {
                        return first;
                    }

                    public void setFirst(String first) {
                        this.first = first;
                    }
                }
            }
        }
    }
}
