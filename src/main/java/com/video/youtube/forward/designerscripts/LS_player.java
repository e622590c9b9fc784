/*
 * Lays out the player screen by giving each named view a size and position as a percentage of the
 * width and height passed in, truncated to int. panel2 forms a top bar and panel3 a bottom bar,
 * each 10% of the height, while panel1 fills the whole area and panel4 is a centred box. Every key
 * looked up must exist in views, since the result of get is used without a check.
 */
package com.video.youtube.forward.designerscripts;

public class LS_player
{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
views.get("panel1").vw.setWidth((int)((100d / 100 * width)));
views.get("panel1").vw.setHeight((int)((100d / 100 * height)));
views.get("panel1").vw.setLeft((int)((0d / 100 * width)));
views.get("panel1").vw.setTop((int)((0d / 100 * height)));
views.get("panel2").vw.setWidth((int)((100d / 100 * width)));
views.get("panel2").vw.setHeight((int)((10d / 100 * height)));
views.get("panel2").vw.setLeft((int)((0d / 100 * width)));
views.get("panel2").vw.setTop((int)((0d / 100 * height)));
views.get("panel3").vw.setWidth((int)((100d / 100 * width)));
views.get("panel3").vw.setHeight((int)((10d / 100 * height)));
views.get("panel3").vw.setLeft((int)((0d / 100 * width)));
// panel3 starts at 90% and is 10% high, so it ends exactly at the bottom edge; at height 1920 that
// is top 1728 and height 192.
views.get("panel3").vw.setTop((int)((90d / 100 * height)));
// panel4 is 30% by 20% at left 35% and top 40%, which centres it: 35 + 15 = 50 and 40 + 10 = 50.
views.get("panel4").vw.setWidth((int)((30d / 100 * width)));
views.get("panel4").vw.setHeight((int)((20d / 100 * height)));
views.get("panel4").vw.setLeft((int)((35d / 100 * width)));
views.get("panel4").vw.setTop((int)((40d / 100 * height)));
// button1 and button2 sit at left 0 and 86% of the top bar (panel2); button4 and button6 take the
// same slots in the bottom bar (panel3).
views.get("button1").vw.setWidth((int)((14d / 100 * width)));
views.get("button1").vw.setHeight((int)((10d / 100 * height)));
views.get("button1").vw.setLeft((int)((0d / 100 * width)));
views.get("button1").vw.setTop((int)((0d / 100 * height)));
// In the top bar, label1 spans 15% to 70% and button3 spans 71% to 85%, leaving 1% gaps between
// the 14% buttons and the label.
views.get("label1").vw.setWidth((int)((55d / 100 * width)));
views.get("label1").vw.setHeight((int)((10d / 100 * height)));
views.get("label1").vw.setLeft((int)((15d / 100 * width)));
views.get("label1").vw.setTop((int)((0d / 100 * height)));
views.get("button2").vw.setWidth((int)((14d / 100 * width)));
views.get("button2").vw.setHeight((int)((10d / 100 * height)));
views.get("button2").vw.setLeft((int)((86d / 100 * width)));
views.get("button2").vw.setTop((int)((0d / 100 * height)));
views.get("button3").vw.setWidth((int)((14d / 100 * width)));
views.get("button3").vw.setHeight((int)((10d / 100 * height)));
views.get("button3").vw.setLeft((int)((71d / 100 * width)));
views.get("button3").vw.setTop((int)((0d / 100 * height)));
views.get("button4").vw.setWidth((int)((14d / 100 * width)));
views.get("button4").vw.setHeight((int)((10d / 100 * height)));
views.get("button4").vw.setLeft((int)((0d / 100 * width)));
views.get("button4").vw.setTop((int)((0d / 100 * height)));
// In the bottom bar, button7 and button5 follow button4 at 15% and 30%, and seekbar1 fills 45% to
// 85% before button6 at 86%; every gap is 1%.
views.get("button7").vw.setWidth((int)((14d / 100 * width)));
views.get("button7").vw.setHeight((int)((10d / 100 * height)));
views.get("button7").vw.setLeft((int)((15d / 100 * width)));
views.get("button7").vw.setTop((int)((0d / 100 * height)));
views.get("button5").vw.setWidth((int)((14d / 100 * width)));
views.get("button5").vw.setHeight((int)((10d / 100 * height)));
views.get("button5").vw.setLeft((int)((30d / 100 * width)));
views.get("button5").vw.setTop((int)((0d / 100 * height)));
views.get("button6").vw.setWidth((int)((14d / 100 * width)));
views.get("button6").vw.setHeight((int)((10d / 100 * height)));
views.get("button6").vw.setLeft((int)((86d / 100 * width)));
views.get("button6").vw.setTop((int)((0d / 100 * height)));
views.get("seekbar1").vw.setWidth((int)((40d / 100 * width)));
views.get("seekbar1").vw.setHeight((int)((10d / 100 * height)));
views.get("seekbar1").vw.setLeft((int)((45d / 100 * width)));
views.get("seekbar1").vw.setTop((int)((0d / 100 * height)));
// label2 has the same width and height as panel4 but is placed at the origin.
views.get("label2").vw.setWidth((int)((30d / 100 * width)));
views.get("label2").vw.setHeight((int)((20d / 100 * height)));
views.get("label2").vw.setLeft((int)((0d / 100 * width)));
views.get("label2").vw.setTop((int)((0d / 100 * height)));
}

}
