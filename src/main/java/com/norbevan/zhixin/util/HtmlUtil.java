package com.norbevan.zhixin.util;

import org.jsoup.parser.Parser;

import java.util.regex.Pattern;

/**
 * Html 文本工具
 */
public class HtmlUtil {

    private static final Pattern SCRIPT = Pattern.compile("<script[^>]*?>[\\s\\S]*?</script>", Pattern.CASE_INSENSITIVE);
    private static final Pattern STYLE = Pattern.compile("<style[^>]*?>[\\s\\S]*?</style>", Pattern.CASE_INSENSITIVE);
    private static final Pattern LINE_BREAK = Pattern.compile("<br\\s*/?>|</p\\s*>|</div\\s*>|</h[1-6]\\s*>|</li\\s*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern TAG = Pattern.compile("<[^>]+>");
    private static final Pattern BLANK_LINES = Pattern.compile("\\n\\s*\\n+");

    /**
     * 去掉 html 标签，得到纯文本
     * Scripts and styles are dropped whole, line-ending tags (br, p, div, headings, li) become
     * line breaks, every other tag is removed and entities such as &amp;nbsp; are decoded. For
     * example "&lt;p&gt;a&amp;amp;b&lt;/p&gt;&lt;p&gt;c&lt;/p&gt;" gives "a&amp;b\nc". Null gives "".
     */
    public static String StripHtml(String htmlStr) {
        if (htmlStr == null) {
            return "";
        }
        // Scripts and styles must go before TAG runs, or their bodies would be left behind as
        // text.
        String text = SCRIPT.matcher(htmlStr).replaceAll("");
        text = STYLE.matcher(text).replaceAll("");
        // This has to run before TAG, which would otherwise remove these tags with no line break.
        text = LINE_BREAK.matcher(text).replaceAll("\n");
        text = TAG.matcher(text).replaceAll("");
        // Entities are decoded only after tags are gone, so a decoded "<" is never taken for a
        // tag. Non-breaking spaces become plain spaces.
        text = Parser.unescapeEntities(text, false).replace('\u00a0', ' ');
        // Any run of blank lines collapses into a single line break.
        text = BLANK_LINES.matcher(text).replaceAll("\n");
        return text.trim();
    }
}
