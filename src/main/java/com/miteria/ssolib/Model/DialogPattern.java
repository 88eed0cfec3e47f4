/*
 * Value describing a bottom sheet's title, message, button texts, cancelability and callback. Only
 * the nested builder writes its fields. Each builder setter changes one shared instance and
 * returns the builder for chaining. build returns that same instance, not a copy.
 */
package com.miteria.ssolib.Model;

/**
 * Texts and callback of a verification bottom sheet.
 */
public class DialogPattern {
    private String title;
    private String message;
    private String positiveText;
    private String negativeText;
    /**
     * Defaults to false when the builder never sets it; the texts and the callback default to
     * null.
     */
    private boolean cancelable;
    private CommonCallBack commonCallBack;

    public String getTitle() { return title; }
    public String getMessage() { return message; }
    public String getPositiveText() { return positiveText; }
    public String getNegativeText() { return negativeText; }
    public boolean isCancelable() { return cancelable; }
    public CommonCallBack getCommonCallBack() { return commonCallBack; }

    public static class DialogPatternBuilder {
        /**
         * Created once per builder, so calling build twice returns the same object, and setters
         * called after build still change it.
         */
        private final DialogPattern pattern = new DialogPattern();

        public DialogPatternBuilder setTitle(String title) { pattern.title = title; return this; }
        public DialogPatternBuilder setMessage(String message) { pattern.message = message; return this; }
        public DialogPatternBuilder setPositiveText(String text) { pattern.positiveText = text; return this; }
        public DialogPatternBuilder setNegativeText(String text) { pattern.negativeText = text; return this; }
        public DialogPatternBuilder setCancelable(boolean cancelable) { pattern.cancelable = cancelable; return this; }
        public DialogPatternBuilder setCallBack(CommonCallBack callBack) { pattern.commonCallBack = callBack; return this; }
        public DialogPattern build() { return pattern; }
    }
}
