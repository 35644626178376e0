/*
 * Splits a draft into layout and content. The template lists its modules with id, type, geometry
 * and look, and diaryData lists what was saved. Linking is only by string id, so a module without
 * a matching entry has no saved content and an entry without a matching module has nowhere to go.
 * Every field is read-only.
 */
package com.evvinia.tourist.bean;

import java.util.List;

/**
 * A draft note: the template it was made on (image and modules) and the saved content of each
 * module (text, or an image URL), matched by module id.
 */
public class DraftsDetailData {

    private TemplateBean template;
    private List<DiaryDataBean> diaryData;

    public TemplateBean getTemplate() {
        return template;
    }

    public List<DiaryDataBean> getDiaryData() {
        return diaryData;
    }

    public static class TemplateBean {

        private String id;
        /**
         * The background image of the template, separate from any image a module's saved content
         * points to.
         */
        private String imgPath;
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
         * One text or image box of the template (type 0 is text) with its place, size and look.
         */
        public static class ModulesBean {

            private String id;
            private int type;
            /**
             * Belongs to the template module itself, apart from DiaryDataBean.content, which holds
             * what was saved for it.
             */
            private String content;
            /**
             * Position and size are plain ints, so no unit or scaling is applied in this class.
             */
            private int left;
            private int top;
            private int width;
            private int height;
            private int fontSize;
            /**
             * Colours, border style, shape and style are strings left uninterpreted here.
             */
            private String fontColor;
            private String borderColor;
            private String borderStyle;
            private int borderWidth;
            private String shape;
            private String style;

            public String getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public String getContent() {
                return content;
            }

            public int getLeft() {
                return left;
            }

            public int getTop() {
                return top;
            }

            public int getWidth() {
                return width;
            }

            public int getHeight() {
                return height;
            }

            public int getFontSize() {
                return fontSize;
            }

            public String getFontColor() {
                return fontColor;
            }

            public String getBorderColor() {
                return borderColor;
            }

            public String getBorderStyle() {
                return borderStyle;
            }

            public int getBorderWidth() {
                return borderWidth;
            }

            public String getShape() {
                return shape;
            }

            public String getStyle() {
                return style;
            }
        }
    }

    public static class DiaryDataBean {

        /**
         * Links this entry to a ModulesBean id; nothing here checks that the module exists or that
         * each id appears once.
         */
        private String moduleId;
        private String content;

        public String getModuleId() {
            return moduleId;
        }

        public String getContent() {
            return content;
        }
    }
}
