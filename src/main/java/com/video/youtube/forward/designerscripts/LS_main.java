/*
 * Positions and sizes every view of the main layout as fixed percentages of the width and height
 * passed in: one webview, several panels, eight buttons and an equalizer group of bands, labels
 * and a done button. Each value is computed as percent / 100 * dimension in double and then cast
 * to int, so the fraction is dropped rather than rounded. The method only writes geometry and
 * keeps no state, so calling it again with new dimensions recomputes every view from scratch. Each
 * named key must be present in views, since the result of get is used without a check.
 */
package com.video.youtube.forward.designerscripts;

public class LS_main
{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// Sets the layout builder's static scale rate to 0.3 before any geometry is written.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// webview1 takes the full width and the top 90% of the height; with a 1080 x 1920 layout that is
// 1080 x 1728 at (0, 0), leaving the lower 192 pixels for the bars below.
views.get("webview1").vw.setWidth((int)((100d / 100 * width)));
views.get("webview1").vw.setHeight((int)((90d / 100 * height)));
views.get("webview1").vw.setTop((int)((0d / 100 * height)));
views.get("webview1").vw.setLeft((int)((0d / 100 * width)));
views.get("panel1").vw.setWidth((int)((100d / 100 * width)));
views.get("panel1").vw.setHeight((int)((100d / 100 * height)));
views.get("panel1").vw.setTop((int)((0d / 100 * height)));
views.get("panel1").vw.setLeft((int)((0d / 100 * width)));
// panel2 and panel3 get identical bounds, the band from 90% to 100% of the height: at 1920 high,
// top 1728 and height 192, starting exactly where webview1 ends.
views.get("panel2").vw.setWidth((int)((100d / 100 * width)));
views.get("panel2").vw.setHeight((int)((10d / 100 * height)));
views.get("panel2").vw.setTop((int)((90d / 100 * height)));
views.get("panel2").vw.setLeft((int)((0d / 100 * width)));
views.get("panel3").vw.setWidth((int)((100d / 100 * width)));
views.get("panel3").vw.setHeight((int)((10d / 100 * height)));
views.get("panel3").vw.setTop((int)((90d / 100 * height)));
views.get("panel3").vw.setLeft((int)((0d / 100 * width)));
// The first four buttons split the width into 25% slots at left 0, 25, 50 and 75, each 8% high and
// 1% from the top; at width 1081 each width is 270.25 truncated to 270, and the last slot starts
// at 810, so one pixel is left uncovered at the right edge.
views.get("button1").vw.setWidth((int)((25d / 100 * width)));
views.get("button1").vw.setHeight((int)((8d / 100 * height)));
views.get("button1").vw.setTop((int)((1d / 100 * height)));
views.get("button1").vw.setLeft((int)((0d / 100 * width)));
views.get("button2").vw.setWidth((int)((25d / 100 * width)));
views.get("button2").vw.setHeight((int)((8d / 100 * height)));
views.get("button2").vw.setTop((int)((1d / 100 * height)));
views.get("button2").vw.setLeft((int)((25d / 100 * width)));
views.get("button3").vw.setWidth((int)((25d / 100 * width)));
views.get("button3").vw.setHeight((int)((8d / 100 * height)));
views.get("button3").vw.setTop((int)((1d / 100 * height)));
views.get("button3").vw.setLeft((int)((50d / 100 * width)));
views.get("button4").vw.setWidth((int)((25d / 100 * width)));
views.get("button4").vw.setHeight((int)((8d / 100 * height)));
views.get("button4").vw.setTop((int)((1d / 100 * height)));
views.get("button4").vw.setLeft((int)((75d / 100 * width)));
// button5 to button8 repeat the bounds of button1 to button4 one for one, so a change to one set's
// slots has to be mirrored in the other to keep them aligned.
views.get("button5").vw.setWidth((int)((25d / 100 * width)));
views.get("button5").vw.setHeight((int)((8d / 100 * height)));
views.get("button5").vw.setTop((int)((1d / 100 * height)));
views.get("button5").vw.setLeft((int)((0d / 100 * width)));
views.get("button6").vw.setWidth((int)((25d / 100 * width)));
views.get("button6").vw.setHeight((int)((8d / 100 * height)));
views.get("button6").vw.setTop((int)((1d / 100 * height)));
views.get("button6").vw.setLeft((int)((25d / 100 * width)));
views.get("button7").vw.setWidth((int)((25d / 100 * width)));
views.get("button7").vw.setHeight((int)((8d / 100 * height)));
views.get("button7").vw.setTop((int)((1d / 100 * height)));
views.get("button7").vw.setLeft((int)((50d / 100 * width)));
views.get("button8").vw.setWidth((int)((25d / 100 * width)));
views.get("button8").vw.setHeight((int)((8d / 100 * height)));
views.get("button8").vw.setTop((int)((1d / 100 * height)));
views.get("button8").vw.setLeft((int)((75d / 100 * width)));
// eqpnl is 80% by 80% placed 10% from the left, which centres it horizontally (10 + 80 + 10 =
// 100); its top is 5%, so it reaches 85% of the height.
views.get("eqpnl").vw.setWidth((int)((80d / 100 * width)));
views.get("eqpnl").vw.setHeight((int)((80d / 100 * height)));
views.get("eqpnl").vw.setLeft((int)((10d / 100 * width)));
views.get("eqpnl").vw.setTop((int)((5d / 100 * height)));
// The five bands are spaced 12% apart vertically (tops 6, 18, 30, 42, 54), each 70% wide from left
// 5%, so they end at 75%, inside eqpnl's 80% width; all percentages here still use the full width
// and height, not eqpnl's size.
views.get("eqband1").vw.setWidth((int)((70d / 100 * width)));
views.get("eqband1").vw.setHeight((int)((6d / 100 * height)));
views.get("eqband1").vw.setLeft((int)((5d / 100 * width)));
views.get("eqband1").vw.setTop((int)((6d / 100 * height)));
views.get("eqband2").vw.setWidth((int)((70d / 100 * width)));
views.get("eqband2").vw.setHeight((int)((6d / 100 * height)));
views.get("eqband2").vw.setLeft((int)((5d / 100 * width)));
views.get("eqband2").vw.setTop((int)((18d / 100 * height)));
views.get("eqband3").vw.setWidth((int)((70d / 100 * width)));
views.get("eqband3").vw.setHeight((int)((6d / 100 * height)));
views.get("eqband3").vw.setLeft((int)((5d / 100 * width)));
views.get("eqband3").vw.setTop((int)((30d / 100 * height)));
views.get("eqband4").vw.setWidth((int)((70d / 100 * width)));
views.get("eqband4").vw.setHeight((int)((6d / 100 * height)));
views.get("eqband4").vw.setLeft((int)((5d / 100 * width)));
views.get("eqband4").vw.setTop((int)((42d / 100 * height)));
views.get("eqband5").vw.setWidth((int)((70d / 100 * width)));
views.get("eqband5").vw.setHeight((int)((6d / 100 * height)));
views.get("eqband5").vw.setLeft((int)((5d / 100 * width)));
views.get("eqband5").vw.setTop((int)((54d / 100 * height)));
// Each eqlbl row sits 6% above its band (0 over 6, 12 over 18, and so on) and is 6% high, so the
// label's bottom meets the band's top; these labels run from 10% to 50% of the width.
views.get("eqlbl1").vw.setWidth((int)((40d / 100 * width)));
views.get("eqlbl1").vw.setHeight((int)((6d / 100 * height)));
views.get("eqlbl1").vw.setLeft((int)((10d / 100 * width)));
views.get("eqlbl1").vw.setTop((int)((0d / 100 * height)));
views.get("eqlbl2").vw.setWidth((int)((40d / 100 * width)));
views.get("eqlbl2").vw.setHeight((int)((6d / 100 * height)));
views.get("eqlbl2").vw.setLeft((int)((10d / 100 * width)));
views.get("eqlbl2").vw.setTop((int)((12d / 100 * height)));
views.get("eqlbl3").vw.setWidth((int)((40d / 100 * width)));
views.get("eqlbl3").vw.setHeight((int)((6d / 100 * height)));
views.get("eqlbl3").vw.setLeft((int)((10d / 100 * width)));
views.get("eqlbl3").vw.setTop((int)((24d / 100 * height)));
views.get("eqlbl4").vw.setWidth((int)((40d / 100 * width)));
views.get("eqlbl4").vw.setHeight((int)((6d / 100 * height)));
views.get("eqlbl4").vw.setLeft((int)((10d / 100 * width)));
views.get("eqlbl4").vw.setTop((int)((36d / 100 * height)));
views.get("eqlbl5").vw.setWidth((int)((40d / 100 * width)));
views.get("eqlbl5").vw.setHeight((int)((6d / 100 * height)));
views.get("eqlbl5").vw.setLeft((int)((10d / 100 * width)));
views.get("eqlbl5").vw.setTop((int)((48d / 100 * height)));
// The eqb*lbl labels share the rows of the eqlbl labels and start at 50%, right where those end,
// running to 70%.
views.get("eqb1lbl").vw.setWidth((int)((20d / 100 * width)));
views.get("eqb1lbl").vw.setHeight((int)((6d / 100 * height)));
views.get("eqb1lbl").vw.setLeft((int)((50d / 100 * width)));
views.get("eqb1lbl").vw.setTop((int)((0d / 100 * height)));
views.get("eqb2lbl").vw.setWidth((int)((20d / 100 * width)));
views.get("eqb2lbl").vw.setHeight((int)((6d / 100 * height)));
views.get("eqb2lbl").vw.setLeft((int)((50d / 100 * width)));
views.get("eqb2lbl").vw.setTop((int)((12d / 100 * height)));
views.get("eqb3lbl").vw.setWidth((int)((20d / 100 * width)));
views.get("eqb3lbl").vw.setHeight((int)((6d / 100 * height)));
views.get("eqb3lbl").vw.setLeft((int)((50d / 100 * width)));
views.get("eqb3lbl").vw.setTop((int)((24d / 100 * height)));
views.get("eqb4lbl").vw.setWidth((int)((20d / 100 * width)));
views.get("eqb4lbl").vw.setHeight((int)((6d / 100 * height)));
views.get("eqb4lbl").vw.setLeft((int)((50d / 100 * width)));
views.get("eqb4lbl").vw.setTop((int)((36d / 100 * height)));
views.get("eqb5lbl").vw.setWidth((int)((20d / 100 * width)));
views.get("eqb5lbl").vw.setHeight((int)((6d / 100 * height)));
views.get("eqb5lbl").vw.setLeft((int)((50d / 100 * width)));
views.get("eqb5lbl").vw.setTop((int)((48d / 100 * height)));
// eqoncb sits at 60%, the first row free after the last band (54 + 6).
views.get("eqoncb").vw.setWidth((int)((40d / 100 * width)));
views.get("eqoncb").vw.setHeight((int)((6d / 100 * height)));
views.get("eqoncb").vw.setLeft((int)((20d / 100 * width)));
views.get("eqoncb").vw.setTop((int)((60d / 100 * height)));
// panel4 and eqbtndone both start at 70% of the height; eqbtndone's left of 28% plus half its 24%
// width puts its centre at 40%, the middle of panel4's 80% width.
views.get("panel4").vw.setWidth((int)((80d / 100 * width)));
views.get("panel4").vw.setHeight((int)((10d / 100 * height)));
views.get("panel4").vw.setLeft((int)((0d / 100 * width)));
views.get("panel4").vw.setTop((int)((70d / 100 * height)));
views.get("eqbtndone").vw.setWidth((int)((24d / 100 * width)));
views.get("eqbtndone").vw.setHeight((int)((10d / 100 * height)));
views.get("eqbtndone").vw.setLeft((int)((28d / 100 * width)));
views.get("eqbtndone").vw.setTop((int)((70d / 100 * height)));
}

}
