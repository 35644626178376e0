/*
 * Models one server page of templates: a rows value of any type T plus a total count, with static
 * nested types for one template and the modules placed on it. T is never constrained, so the
 * caller picks the row type, and getRows hands back the stored value as it is. The page and
 * template levels have getters only. ModulesBean is the one level with setters, so module values
 * can be changed after loading.
 */
package com.evvinia.tourist.bean;

import java.util.List;

/**
 * One page of travel-note templates; T is the row list type, with the total count.
 */
public class TempLateData<T> {

    /**
     * Unset, rows reads null and total reads 0, so check rows before iterating it.
     */
    private T rows;
    private int total;

    public T getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    /**
     * One template: id, background picture and the modules placed on it.
     */
    public static class RowsBean {

        private String id;
        private String imgPath;
        /**
         * getModules returns this same list, so adding or removing through it changes the
         * template. It is null when no modules were set.
         */
        private List<ModulesBean> modules;

        public String getId() {
            return id;
        }

        public String getImgPath() {
            return imgPath;
        }

        public List<ModulesBean> getModules() {
            return modules;
        }

        /**
         * One module of a template: type 0 is a text box, any other an image, placed
         * at left/top with width and height in pixels.
         */
        public static class ModulesBean {

            private String id;
            /**
             * Only 0 gives the text-box meaning. Values such as 1, 2 or -1 all fall into the image
             * case.
             */
            private int type;
            private String content;
            /**
             * With left 20, top 40, width 100 and height 50, the module covers x from 20 to 120
             * and y from 40 to 90.
             */
            private int left;
            private int top;
            private int width;
            private int height;
            /**
             * A plain int with no unit handling here; it reads 0 when never set.
             */
            private int fontSize;
            private String fontColor;
            private String borderColor;
            private String borderStyle;
            private int borderWidth;
            private String shape;
            private String style;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getLeft() {
                return left;
            }

            public void setLeft(int left) {
                this.left = left;
            }

            public int getTop() {
                return top;
            }

            public void setTop(int top) {
                this.top = top;
            }

            public int getWidth() {
                return width;
            }

            public void setWidth(int width) {
                this.width = width;
            }

            public int getHeight() {
                return height;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public int getFontSize() {
                return fontSize;
            }

            public void setFontSize(int fontSize) {
                this.fontSize = fontSize;
            }

            public void setFontColor(String fontColor) {
                this.fontColor = fontColor;
            }

            public void setBorderColor(String borderColor) {
                this.borderColor = borderColor;
            }

            public void setBorderStyle(String borderStyle) {
                this.borderStyle = borderStyle;
            }

            public void setBorderWidth(int borderWidth) {
                this.borderWidth = borderWidth;
            }

            public void setShape(String shape) {
                this.shape = shape;
            }

            public void setStyle(String style) {
                this.style = style;
            }
        }
    }
}
