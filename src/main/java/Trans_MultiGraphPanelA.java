/*
 * Lays out a fixed-position plot panel and fills its two stacked plot areas from a Trans_State.
 * The constructor builds a plot-selection Choice, a title label and four graph canvases, two of
 * the TransGraphCanvas type and two of the TransGraphCanvas3 type, with each pair sharing the
 * upper and lower plot rectangles, plus framing panels behind them. Each plot method first calls
 * the matching Scan method on the state, writes a plot code into its IsPhasorPlot field, then sets
 * up titles, units and axis range on two canvases and plots mapref.x against y1 and y2. A numeric
 * readout for each canvas is built by picking an SI prefix from the value's magnitude.
 */
import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;

// 	This is the Input-Output Plot Manager. It controls the plot canvases,
//	the plotting surface, and the plot list.
//	

public class Trans_MultiGraphPanelA extends Panel {
    /**
     * Panel background; the constructor also uses it for selectlabel's background.
     */
    private final static Color bgcolor=new Color(255,255,255);
	private final static Color tinta=new Color(246,246,231);
	private final static Color maroon=new Color(185,50,50);
    /**
     * Light grey fill for the two plot rectangles, the numPanel1 and numPanel3 backgrounds.
     */
    private final static Color tinta2=new Color(236,236,236);
    private Label titlelabel;
    private Label selectlabel;
    /**
     * Static, so every panel instance shares them. The constructor reads labfont, titlefont and
     * normalfont when it runs, so values assigned to these fields later do not reach the Choice
     * and labels already built.
     */
    public static Font labfont, titlefont,symbolfont,normalfont;

    private String titulo;
    /**
     * Public plot list; index 0 is the "Select a Plot" prompt and indices 1 to 6 are the plot
     * names in the order added below.
     */
    public Choice c1;

    /**
     * Canvases for the upper (tgc1) and lower (tgc2) plot rectangles, used by the impedance,
     * admittance and reflection plots; plotPower also draws on tgc2.
     */
    TransGraphCanvas tgc1, tgc2;
    /**
     * Canvases that occupy the same two rectangles as tgc1 and tgc2, used by the voltage, current,
     * standing wave and power plots.
     */
    TransGraphCanvas3 tgc3, tgc4;

   // Instrument plot panel constructor
   // Sets up coordinates and bounds for items on plot panel

   public Trans_MultiGraphPanelA(String titulo) {
      // The title is kept in a field and also passed straight to the title label below.
      this.titulo = titulo;

      // With no layout manager every child keeps the bounds set by setBounds, so all positions in
      // this constructor are absolute pixels.
      setLayout(null);
      setBackground(bgcolor);

      // The item order below fixes the index of each entry, so inserting or reordering items
      // shifts the indices seen by anything that reads the selection.
      c1 = new Choice();

      c1.addItem("  Select a Plot");
      c1.addItem("  Standing Wave Pattern - | V | & | I |");
      c1.addItem("  Voltage Phasor");
      c1.addItem("  Current Phasor");
      c1.addItem("  Impedance");
      c1.addItem("  Admittance");
      c1.addItem("  Reflection Coefficient");

            c1.setBackground(Color.white);
            c1.setFont(normalfont);

            // Centered title label; it uses titlefont as read at construction time.
            titlelabel = new Label(titulo, Label.CENTER);
            titlelabel.setFont(titlefont);

            // Right-aligned hint label placed at x 280, which overlaps the right end of the Choice
            // (x 5 to 315) on the same row.
            selectlabel= new Label("Click to select a plot", Label.RIGHT);
            selectlabel.setFont(labfont);
            selectlabel.setBackground(bgcolor);
            selectlabel.setForeground(Color.blue);
            selectlabel.setBounds(280,407,100,25);

            // Four separate canvases are created, so the TransGraphCanvas pair and the
            // TransGraphCanvas3 pair each keep their own settings when the other pair is drawn.
            tgc1 = new TransGraphCanvas();
            tgc2 = new TransGraphCanvas();
            tgc3 = new TransGraphCanvas3();
            tgc4 = new TransGraphCanvas3();

            // In AWT the component added first is on top, so the canvases added here lie above the
            // framing panels that are added afterwards.
            add(titlelabel);
            add(c1);
            add(tgc1);
            add(tgc2);
            add(tgc3);
            add(tgc4);

            // The Choice sits on the row below both plot areas: 407 to 432 vertically, just under
            // the lower frame that ends at 403.
            c1.setBounds(5,407,310,25);
            // Upper plot rectangle: x 6 to 894, y 6 to 201.
            tgc1.setBounds(6,6,888,195);
            tgc2.setBounds(6,207,888,195);
            // tgc3 and tgc4 take exactly the same rectangles as tgc1 and tgc2.
            tgc3.setBounds(6,6,888,195);
            tgc4.setBounds(6,207,888,195);

            // Background and black frame behind the two plot areas
            Panel numPanel1 = new Panel();
            // The grey panel matches the upper canvas rectangle and is added before the black one,
            // so it lies above it in z-order.
            numPanel1.setBackground(tinta2);
            add(numPanel1);
            numPanel1.setBounds(6,6,888,195);

            Panel numPanel2 = new Panel();
            numPanel2.setBackground(Color.black);
            add(numPanel2);
            // The black panel is one pixel larger on every side than numPanel1 (5 to 895 against 6
            // to 894 horizontally, 5 to 202 against 6 to 201 vertically), so a one-pixel black
            // frame shows around the grey area.
            numPanel2.setBounds(5,5,890,197);
            Panel numPanel3 = new Panel();
            numPanel3.setBackground(tinta2);
            add(numPanel3);
            // Same grey-over-black pairing for the lower rectangle, whose grey area starts at y
            // 207, leaving a band of panel background from y 202 to 206 between the two frames.
            numPanel3.setBounds(6,207,888,195);

            Panel numPanel4 = new Panel();
            numPanel4.setBackground(Color.black);
            add(numPanel4);
            numPanel4.setBounds(5,206,890,197);

        }

    // paint the panel border
    public void paint(Graphics g) {
      // Overrides Panel.paint with only a one-pixel black outline of the panel's own area; the
      // child components are painted separately by AWT.
      g.setColor(Color.black);
      // drawRect covers width+1 by height+1 pixels, so the size is reduced by one to keep the
      // right and bottom edges inside the panel.
      g.drawRect(0, 0, getSize().width - 1, getSize().height - 1);
    }


    // Plot the real and imaginary parts of the impedance Z(d) along the line

    public synchronized void plotImpedance(Trans_State mapref) {

        // Only the second setFont has a lasting effect; the panel's font is labfont when the
        // method returns. The Omega string is a Unicode literal and does not depend on either
        // font.
        setFont(symbolfont);
        String Omeg = "\u03A9";
        setFont(labfont);

        // The scan runs before any field of mapref is read; x, y1, y2 and Zin are all read after
        // it. synchronized holds this panel's lock, so two plot calls on the same panel cannot
        // interleave their canvas setup.
        mapref.ScanImpedance();

        // Each plot method writes its own code here: 1 standing wave, 2 voltage, 3 current, 4
        // impedance, 5 admittance, 6 reflection coefficient, 7 power.
        mapref.IsPhasorPlot = 4;
        tgc1.setTitle("Re{Z(d)}");
        tgc1.setLabelY("");
        tgc1.setUnits("[ "+Omeg+" ]");
        tgc1.reset();
        tgc1.setDynamics(false);
        // Only the lower bound of the real-part axis is fixed at zero here; no upper bound is set
        // in this method, and the imaginary-part canvas gets no range at all.
        tgc1.setYRangeMin(0.0);
        tgc1.plot(mapref.x, mapref.y1);
        // Show the number value if needed
        tgc1.setLabFlag(1);
        // The prefix is chosen from the absolute value, but the signed value is scaled and
        // printed. For example, Re{Z} = -2500 gives dummy 2500, takes the k branch, and rounder
        // receives -2.5 with 3 places.
        double dummy=Math.abs(mapref.Zin.Real());
        // The bands are disjoint, so at most one branch runs. Zero shares the first band and
        // prints unscaled; values below 1e-15 print as 0.0; infinity takes the M branch. A NaN
        // matches no branch, so setValue is not called.
        if ((dummy>=1.0 && dummy<1.0e3) || dummy == 0.0) {
                tgc1.setValue("Re{Z} = " + MaestroA.rounder(mapref.Zin.Real(),3) + "  [ "+Omeg+" ]");
        }else if (dummy<1.0e6 && dummy>=1.0e3){
                tgc1.setValue("Re{Z} = " + MaestroA.rounder(mapref.Zin.Real()/1.0e3,3) + "  [ k "+Omeg+" ]");
        }else if (dummy>=1.0e6) {
                tgc1.setValue("Re{Z} = " + MaestroA.rounder(mapref.Zin.Real()/1.0e6,3) + "  [ M "+Omeg+" ]");
        }else if (dummy<1.0 && dummy>=1.0e-3) {
                tgc1.setValue("Re{Z} = " + MaestroA.rounder(mapref.Zin.Real()*1.0e3,3) + "  [ m "+Omeg+" ]");
        }else if (dummy<1.0e-3 && dummy>=1.0e-6){
                tgc1.setValue("Re{Z} = " + MaestroA.rounder(mapref.Zin.Real()*1.0e6,3) + "  [ µ "+Omeg+" ]");
        }else if (dummy<1.0e-6 && dummy>=1.0e-9){
                tgc1.setValue("Re{Z} = " + MaestroA.rounder(mapref.Zin.Real()*1.0e9,3) + "  [ n "+Omeg+" ]");
        }else if (dummy<1.0e-9 && dummy>=1.0e-12){
                tgc1.setValue("Re{Z} = " + MaestroA.rounder(mapref.Zin.Real()*1.0e12,3) + "  [ p "+Omeg+" ]");
        }else if (dummy<1.0e-12 && dummy>=1.0e-15){
                tgc1.setValue("Re{Z} = " + MaestroA.rounder(mapref.Zin.Real()*1.0e15,3) + "  [ f "+Omeg+" ]");
        }else if (dummy<1.0e-15) {
                // Any magnitude below 1e-15, other than exactly zero, is shown as 0.0 instead of a
                // scaled number.
                tgc1.setValue("Re{Z} = 0.0" + "  [ "+Omeg+" ]");
        }


        // The imaginary part goes to the lower canvas. It follows the same readout banding as the
        // real part, using Zin.Imaginary().
        tgc2.setTitle("Im{Z(d)}");
        tgc2.setLabelY("");
        tgc2.setUnits("[ "+Omeg+" ]");
        // Unlike tgc1 above, setDynamics is called here before reset; no Y range is set for this
        // canvas.
        tgc2.setDynamics(false);
        tgc2.reset();
        tgc2.plot(mapref.x, mapref.y2);
        // Show the number value if needed
        tgc2.setLabFlag(2);
        // dummy is reused for the imaginary part; it is reassigned before any branch reads it.
        dummy=Math.abs(mapref.Zin.Imaginary());
        if ((dummy>=1.0 && dummy<1.0e3) || dummy == 0.0) {
                tgc2.setValue("Im{Z} = " + MaestroA.rounder(mapref.Zin.Imaginary(),3) + "  [ "+Omeg+" ]");
        }else if (dummy<1.0e6 && dummy>=1.0e3){
                tgc2.setValue("Im{Z} = " + MaestroA.rounder(mapref.Zin.Imaginary()/1.0e3,3) + "  [ k "+Omeg+" ]");
        }else if (dummy>=1.0e6) {
                tgc2.setValue("Im{Z} = " + MaestroA.rounder(mapref.Zin.Imaginary()/1.0e6,3) + "  [ M "+Omeg+" ]");
        }else if (dummy<1.0 && dummy>=1.0e-3) {
                tgc2.setValue("Im{Z} = " + MaestroA.rounder(mapref.Zin.Imaginary()*1.0e3,3) + "  [ m "+Omeg+" ]");
        }else if (dummy<1.0e-3 && dummy>=1.0e-6){
                tgc2.setValue("Im{Z} = " + MaestroA.rounder(mapref.Zin.Imaginary()*1.0e6,3) + "  [ µ "+Omeg+" ]");
        }else if (dummy<1.0e-6 && dummy>=1.0e-9){
                tgc2.setValue("Im{Z} = " + MaestroA.rounder(mapref.Zin.Imaginary()*1.0e9,3) + "  [ n "+Omeg+" ]");
        }else if (dummy<1.0e-9 && dummy>=1.0e-12){
                tgc2.setValue("Im{Z} = " + MaestroA.rounder(mapref.Zin.Imaginary()*1.0e12,3) + "  [ p "+Omeg+" ]");
        }else if (dummy<1.0e-12 && dummy>=1.0e-15){
                tgc2.setValue("Im{Z} = " + MaestroA.rounder(mapref.Zin.Imaginary()*1.0e15,3) + "  [ f "+Omeg+" ]");
        }else if (dummy<1.0e-15) {
                tgc2.setValue("Im{Z} = 0.0" + "  [ "+Omeg+" ]");
        }

    }

    // Plot the real and imaginary parts of the admittance Y(d) along the line
    public synchronized void plotAdmittance(Trans_State mapref){


        // Same pattern as plotImpedance, but reading Yin and labelled in siemens. No symbol font
        // switch is made, because "S" needs no special glyph.
        mapref.ScanAdmittance();
        mapref.IsPhasorPlot = 5;
        tgc1.setTitle("Re{Y(d)}");
        tgc1.setLabelY("");
        tgc1.setUnits("[ S ]");
        tgc1.reset();
        tgc1.setDynamics(false);
        // As with impedance, only the minimum of the real-part axis is fixed, at zero.
        tgc1.setYRangeMin(0.0);
        tgc1.plot(mapref.x, mapref.y1);
        // Show the number value if needed
        tgc1.setLabFlag(3);
        // Example: Re{Y} = 0.02 S gives dummy 0.02, takes the m branch, and rounder receives 20.0,
        // shown with "[ m S ]".
        double dummy=Math.abs(mapref.Yin.Real());
        if ((dummy>=1.0 && dummy<1.0e3) || dummy == 0.0) {
                tgc1.setValue("Re{Y} = " + MaestroA.rounder(mapref.Yin.Real(),3) + "  [ S ]");
        }else if (dummy<1.0e6 && dummy>=1.0e3){
                tgc1.setValue("Re{Y} = " + MaestroA.rounder(mapref.Yin.Real()/1.0e3,3) + "  [ k S ]");
        }else if (dummy>=1.0e6) {
                tgc1.setValue("Re{Y} = " + MaestroA.rounder(mapref.Yin.Real()/1.0e6,3) + "  [ M S ]");
        }else if (dummy<1.0 && dummy>=1.0e-3) {
                tgc1.setValue("Re{Y} = " + MaestroA.rounder(mapref.Yin.Real()*1.0e3,3) + "  [ m S ]");
        }else if (dummy<1.0e-3 && dummy>=1.0e-6){
                tgc1.setValue("Re{Y} = " + MaestroA.rounder(mapref.Yin.Real()*1.0e6,3) + "  [ µ S ]");
        }else if (dummy<1.0e-6 && dummy>=1.0e-9){
                tgc1.setValue("Re{Y} = " + MaestroA.rounder(mapref.Yin.Real()*1.0e9,3) + "  [ n S ]");
        }else if (dummy<1.0e-9 && dummy>=1.0e-12){
                tgc1.setValue("Re{Y} = " + MaestroA.rounder(mapref.Yin.Real()*1.0e12,3) + "  [ p S ]");
        }else if (dummy<1.0e-12 && dummy>=1.0e-15){
                tgc1.setValue("Re{Y} = " + MaestroA.rounder(mapref.Yin.Real()*1.0e15,3) + "  [ f S ]");
        }else if (dummy<1.0e-15) {
                tgc1.setValue("Re{Y} = 0.0" + "  [ S ]");
        }

        // The lower canvas shows Im{Y}, with the same banding as the real part.
        tgc2.setTitle("Im{Y(d)}");
        tgc2.setLabelY("");
        tgc2.setUnits("[ S ]");
        tgc2.setDynamics(false);
        tgc2.reset();
        tgc2.plot(mapref.x, mapref.y2);
        // Show the number value if needed
        tgc2.setLabFlag(4);
        // Im{Y} may be negative; the band is chosen from its magnitude and the sign is kept in the
        // printed value.
        dummy=Math.abs(mapref.Yin.Imaginary());
        if ((dummy>=1.0 && dummy<1.0e3) || dummy == 0.0) {
                tgc2.setValue("Im{Y} = " + MaestroA.rounder(mapref.Yin.Imaginary(),3) + "  [ S ]");
        }else if (dummy<1.0e6 && dummy>=1.0e3){
                tgc2.setValue("Im{Y} = " + MaestroA.rounder(mapref.Yin.Imaginary()/1.0e3,3) + "  [ k S ]");
        }else if (dummy>=1.0e6) {
                tgc2.setValue("Im{Y} = " + MaestroA.rounder(mapref.Yin.Imaginary()/1.0e6,3) + "  [ M S ]");
        }else if (dummy<1.0 && dummy>=1.0e-3) {
                tgc2.setValue("Im{Y} = " + MaestroA.rounder(mapref.Yin.Imaginary()*1.0e3,3) + "  [ m S ]");
        }else if (dummy<1.0e-3 && dummy>=1.0e-6){
                tgc2.setValue("Im{Y} = " + MaestroA.rounder(mapref.Yin.Imaginary()*1.0e6,3) + "  [ µ S ]");
        }else if (dummy<1.0e-6 && dummy>=1.0e-9){
                tgc2.setValue("Im{Y} = " + MaestroA.rounder(mapref.Yin.Imaginary()*1.0e9,3) + "  [ n S ]");
        }else if (dummy<1.0e-9 && dummy>=1.0e-12){
                tgc2.setValue("Im{Y} = " + MaestroA.rounder(mapref.Yin.Imaginary()*1.0e12,3) + "  [ p S ]");
        }else if (dummy<1.0e-12 && dummy>=1.0e-15){
                tgc2.setValue("Im{Y} = " + MaestroA.rounder(mapref.Yin.Imaginary()*1.0e15,3) + "  [ f S ]");
        }else if (dummy<1.0e-15) {
                tgc2.setValue("Im{Y} = 0.0" + "  [ S ]");
        }
    }

    // Plot the real and imaginary parts of the reflection coefficient along the line

    public synchronized void plotReflectionCoefficient(Trans_State mapref) {

        setFont(symbolfont);
        String Gamm = "\u0393";
        setFont(labfont);


        // The scan runs first; IsLargerThanOne, x, y1, y2 and Gammain are all read after it.
        mapref.ScanReflectionCoefficient();

        // Code 6 is written before the canvases are configured.
        mapref.IsPhasorPlot = 6;
        tgc1.setTitle("Re{"+Gamm+"(d)}");
        tgc1.setDynamics(false);
        tgc1.setLabelY("");
        tgc1.setUnits("");
        // The axis is symmetric. It is ±1.0 unless the state flags a magnitude above one, in which
        // case it widens to ±2.414 and the Y label carries a warning instead of staying empty.
        if (mapref.IsLargerThanOne){
            // Neither canvas is reset in this method; ranges and labels are set directly before
            // plotting.
            tgc1.setYRangeMax(2.414);
            tgc1.setYRangeMin(-2.414);
            tgc1.setLabelY("| "+Gamm+" | > 1.0 !!!");
        }else{
            tgc1.setYRangeMax(1.0);
            tgc1.setYRangeMin(-1.0);
        }
        tgc1.plot(mapref.x, mapref.y1);
        // Show the number value if needed
        tgc1.setLabFlag(5);
        // No SI prefix is used because the quantity has no unit; the value is rounded to 8 places
        // instead of 3.
        tgc1.setValue("Re{" + Gamm +"} = " + MaestroA.rounder(mapref.Gammain.Real(),8));

        tgc2.setTitle(" Im{"+Gamm+"(d)}");
        tgc2.setLabelY("");
        tgc2.setUnits("");
        tgc2.setDynamics(false);
        // The imaginary canvas follows the same range rule as the real one.
        if (mapref.IsLargerThanOne){
                tgc2.setYRangeMax(2.414);
                tgc2.setYRangeMin(-2.414);
                tgc2.setLabelY("| "+Gamm+" | > 1.0 !!!");
        }else{
                tgc2.setYRangeMax(1.0);
                tgc2.setYRangeMin(-1.0);
        }
        tgc2.plot(mapref.x, mapref.y2);
        // Show the number value if needed
        tgc2.setLabFlag(6);
        // The imaginary part is also rounded to 8 places with no scaling.
        tgc2.setValue("Im{"+Gamm+"} = " + MaestroA.rounder(mapref.Gammain.Imaginary(),8));
    }


    // Plot the real and imaginary parts of the voltage phasor V(d) along the line

    public synchronized void plotVoltagePhasor(Trans_State mapref){

        // The panel's font is labfont after these two calls; no symbol string is built in this
        // method.
        setFont(symbolfont);
        setFont(labfont);


        // This plot uses the TransGraphCanvas3 pair. The scan runs before getYRangeMax(1), x, y1,
        // y2 and Vin are read.
        mapref.ScanVoltage();
        // Code 2 marks the voltage phasor plot.
        mapref.IsPhasorPlot = 2;
        // The Y label is fixed text; the numeric axis limits come from getYRangeMax(1) further
        // down.
        tgc3.setLabelY("2 |V+|");
        tgc3.setTitle("Re{V(d)}");
        tgc3.setLabFlag(1);
        // The unit prefix follows the axis limit, not the readout value, so the two can differ.
        // For example, a limit of 1500 gives "[ k V ]", while Re{V} = 0.5 gives a readout in m V.
        if ((mapref.getYRangeMax(1)>=1.0 && mapref.getYRangeMax(1)<1.0e3) || mapref.getYRangeMax(1) == 0.0) {
                tgc3.setUnits("[ V ]");
        }else if (mapref.getYRangeMax(1)<1.0e6 && mapref.getYRangeMax(1)>=1.0e3){
                tgc3.setUnits("[ k V ]");
        }else if (mapref.getYRangeMax(1)>=1.0e6) {
                tgc3.setUnits("[ M V ]");
        }else if (mapref.getYRangeMax(1)<1.0 && mapref.getYRangeMax(1)>=1.0e-3) {
                tgc3.setUnits("[ m V ]");
        }else if (mapref.getYRangeMax(1)<1.0e-3 && mapref.getYRangeMax(1)>=1.0e-6){
                tgc3.setUnits("[ µ V ]");
        }else if (mapref.getYRangeMax(1)<1.0e-6 && mapref.getYRangeMax(1)>=1.0e-9){
                tgc3.setUnits("[ n V ]");
        }else if (mapref.getYRangeMax(1)<1.0e-9 && mapref.getYRangeMax(1)>=1.0e-12){
                tgc3.setUnits("[ p V ]");
        }else if (mapref.getYRangeMax(1)<1.0e-12 && mapref.getYRangeMax(1)>=1.0e-15){
                tgc3.setUnits("[ f V ]");
        }else if (mapref.getYRangeMax(1)<1.0e-15) {
                // Below 1e-15 the axis unit uses the "a" prefix, even though the readout prints
                // 0.0 for values in that range. A negative limit fails every earlier test and also
                // lands here.
                tgc3.setUnits("[ a V ]");
        }
        // The readout banding works as in plotImpedance, with the signed Vin.Real() scaled and
        // printed.
        double dummy=Math.abs(mapref.Vin.Real());
        if ((dummy>=1.0 && dummy<1.0e3) || dummy == 0.0) {
                tgc3.setValue("Re{V} = " + MaestroA.rounder(mapref.Vin.Real(),3) + "  [ V ]");
        }else if (dummy<1.0e6 && dummy>=1.0e3){
                tgc3.setValue("Re{V} = " + MaestroA.rounder(mapref.Vin.Real()/1.0e3,3) + "  [ k V ]");
        }else if (dummy>=1.0e6) {
                tgc3.setValue("Re{V} = " + MaestroA.rounder(mapref.Vin.Real()/1.0e6,3) + "  [ M V ]");
        }else if (dummy<1.0 && dummy>=1.0e-3) {
                tgc3.setValue("Re{V} = " + MaestroA.rounder(mapref.Vin.Real()*1.0e3,3) + "  [ m V ]");
        }else if (dummy<1.0e-3 && dummy>=1.0e-6){
                tgc3.setValue("Re{V} = " + MaestroA.rounder(mapref.Vin.Real()*1.0e6,3) + "  [ µ V ]");
        }else if (dummy<1.0e-6 && dummy>=1.0e-9){
                tgc3.setValue("Re{V} = " + MaestroA.rounder(mapref.Vin.Real()*1.0e9,3) + "  [ n V ]");
        }else if (dummy<1.0e-9 && dummy>=1.0e-12){
                tgc3.setValue("Re{V} = " + MaestroA.rounder(mapref.Vin.Real()*1.0e12,3) + "  [ p V ]");
        }else if (dummy<1.0e-12 && dummy>=1.0e-15){
                tgc3.setValue("Re{V} = " + MaestroA.rounder(mapref.Vin.Real()*1.0e15,3) + "  [ f V ]");
        }else if (dummy<1.0e-15) {
                tgc3.setValue("Re{V} = 0.0" + "  [ V ]");
        }
        // Reset the canvas and apply the range taken from the state
        tgc3.reset();
        tgc3.setDynamics(false);
        // The axis is symmetric about zero: a limit of 3.0 from the state gives a range of -3.0 to
        // 3.0.
        tgc3.setYRangeMax(mapref.getYRangeMax(1));
        tgc3.setYRangeMin(-mapref.getYRangeMax(1));
        tgc3.plot(mapref.x, mapref.y1);


        // The lower canvas uses the same limit, getYRangeMax(1), as the upper one, so Re{V} and
        // Im{V} share one scale.
        tgc4.setLabelY("2 |V+|");
        tgc4.setTitle("Im{V(d)}");
        tgc4.setLabFlag(2);
        // The units chain is repeated for tgc4 with the same limit, so both canvases get the same
        // prefix.
        if ((mapref.getYRangeMax(1)>=1.0 && mapref.getYRangeMax(1)<1.0e3) || mapref.getYRangeMax(1) == 0.0) {
                tgc4.setUnits("[ V ]");
        }else if (mapref.getYRangeMax(1)<1.0e6 && mapref.getYRangeMax(1)>=1.0e3){
                tgc4.setUnits("[ k V ]");
        }else if (mapref.getYRangeMax(1)>=1.0e6) {
                tgc4.setUnits("[ M V ]");
        }else if (mapref.getYRangeMax(1)<1.0 && mapref.getYRangeMax(1)>=1.0e-3) {
                tgc4.setUnits("[ m V ]");
        }else if (mapref.getYRangeMax(1)<1.0e-3 && mapref.getYRangeMax(1)>=1.0e-6){
                tgc4.setUnits("[ µ V ]");
        }else if (mapref.getYRangeMax(1)<1.0e-6 && mapref.getYRangeMax(1)>=1.0e-9){
                tgc4.setUnits("[ n V ]");
        }else if (mapref.getYRangeMax(1)<1.0e-9 && mapref.getYRangeMax(1)>=1.0e-12){
                tgc4.setUnits("[ p V ]");
        }else if (mapref.getYRangeMax(1)<1.0e-12 && mapref.getYRangeMax(1)>=1.0e-15){
                tgc4.setUnits("[ f V ]");
        }else if (mapref.getYRangeMax(1)<1.0e-15) {
                tgc4.setUnits("[ a V ]");
        }
        // The readout uses Vin.Imaginary(), with the prefix chosen from its magnitude.
        dummy=Math.abs(mapref.Vin.Imaginary());
        if ((dummy>=1.0 && dummy<1.0e3) || dummy == 0.0) {
                tgc4.setValue("Im{V} = " + MaestroA.rounder(mapref.Vin.Imaginary(),3) + "  [ V ]");
        }else if (dummy<1.0e6 && dummy>=1.0e3){
                tgc4.setValue("Im{V} = " + MaestroA.rounder(mapref.Vin.Imaginary()/1.0e3,3) + "  [ k V ]");
        }else if (dummy>=1.0e6) {
                tgc4.setValue("Im{V} = " + MaestroA.rounder(mapref.Vin.Imaginary()/1.0e6,3) + "  [ M V ]");
        }else if (dummy<1.0 && dummy>=1.0e-3) {
                tgc4.setValue("Im{V} = " + MaestroA.rounder(mapref.Vin.Imaginary()*1.0e3,3) + "  [ m V ]");
        }else if (dummy<1.0e-3 && dummy>=1.0e-6){
                tgc4.setValue("Im{V} = " + MaestroA.rounder(mapref.Vin.Imaginary()*1.0e6,3) + "  [ µ V ]");
        }else if (dummy<1.0e-6 && dummy>=1.0e-9){
                tgc4.setValue("Im{V} = " + MaestroA.rounder(mapref.Vin.Imaginary()*1.0e9,3) + "  [ n V ]");
        }else if (dummy<1.0e-9 && dummy>=1.0e-12){
                tgc4.setValue("Im{V} = " + MaestroA.rounder(mapref.Vin.Imaginary()*1.0e12,3) + "  [ p V ]");
        }else if (dummy<1.0e-12 && dummy>=1.0e-15){
                tgc4.setValue("Im{V} = " + MaestroA.rounder(mapref.Vin.Imaginary()*1.0e15,3) + "  [ f V ]");
        }else if (dummy<1.0e-15) {
                tgc4.setValue("Im{V} = 0.0" + "  [ V ]");
        }
        // Reset the canvas and apply the range taken from the state
        tgc4.reset();
        tgc4.setDynamics(false);
        // The range is the same symmetric ±getYRangeMax(1) as tgc3.
        tgc4.setYRangeMax(mapref.getYRangeMax(1));
        tgc4.setYRangeMin(-mapref.getYRangeMax(1));
        tgc4.plot(mapref.x, mapref.y2);

    }

    // Plot the real and imaginary parts of the current phasor I(d) along the line

    public synchronized void plotCurrentPhasor(Trans_State mapref) {

        setFont(symbolfont);
        setFont(labfont);


        // Current uses range index 2 on the state instead of index 1, and is otherwise laid out
        // like plotVoltagePhasor on the same two canvases.
        mapref.ScanCurrent();
        // Code 3 marks the current phasor plot.
        mapref.IsPhasorPlot = 3;
        // Fixed label text, shared by both current canvases.
        tgc3.setLabelY("2 |V+| / Zo");
        tgc3.setTitle("Re{I (d)}");
        tgc3.setLabFlag(3);
        // The prefix is taken from the current axis limit. A limit of 0.004, for example, falls in
        // the 1e-3 to 1 band and gives "[ m A ]".
        if ((mapref.getYRangeMax(2)>=1.0 && mapref.getYRangeMax(2)<1.0e3) || mapref.getYRangeMax(2) == 0.0) {
                tgc3.setUnits("[ A ]");
        }else if (mapref.getYRangeMax(2)<1.0e6 && mapref.getYRangeMax(2)>=1.0e3){
                tgc3.setUnits("[ k A ]");
        }else if (mapref.getYRangeMax(2)>=1.0e6) {
                tgc3.setUnits("[ M A ]");
        }else if (mapref.getYRangeMax(2)<1.0 && mapref.getYRangeMax(2)>=1.0e-3) {
                tgc3.setUnits("[ m A ]");
        }else if (mapref.getYRangeMax(2)<1.0e-3 && mapref.getYRangeMax(2)>=1.0e-6){
                tgc3.setUnits("[ µ A ]");
        }else if (mapref.getYRangeMax(2)<1.0e-6 && mapref.getYRangeMax(2)>=1.0e-9){
                tgc3.setUnits("[ n A ]");
        }else if (mapref.getYRangeMax(2)<1.0e-9 && mapref.getYRangeMax(2)>=1.0e-12){
                tgc3.setUnits("[ p A ]");
        }else if (mapref.getYRangeMax(2)<1.0e-12 && mapref.getYRangeMax(2)>=1.0e-15){
                tgc3.setUnits("[ f A ]");
        }else if (mapref.getYRangeMax(2)<1.0e-15) {
                tgc3.setUnits("[ a A ]");
        }
        // The readout is chosen by the magnitude of Iin.Real(), with the sign kept in the scaled
        // number.
        double dummy=Math.abs(mapref.Iin.Real());
        if ((dummy>=1.0 && dummy<1.0e3) || dummy == 0.0) {
                tgc3.setValue("Re{I} = " + MaestroA.rounder(mapref.Iin.Real(),3) + "  [ A ]");
        }else if (dummy<1.0e6 && dummy>=1.0e3){
                tgc3.setValue("Re{I} = " + MaestroA.rounder(mapref.Iin.Real()/1.0e3,3) + "  [ k A ]");
        }else if (dummy>=1.0e6) {
                tgc3.setValue("Re{I} = " + MaestroA.rounder(mapref.Iin.Real()/1.0e6,3) + "  [ M A ]");
        }else if (dummy<1.0 && dummy>=1.0e-3) {
                tgc3.setValue("Re{I} = " + MaestroA.rounder(mapref.Iin.Real()*1.0e3,3) + "  [ m A ]");
        }else if (dummy<1.0e-3 && dummy>=1.0e-6){
                tgc3.setValue("Re{I} = " + MaestroA.rounder(mapref.Iin.Real()*1.0e6,3) + "  [ µ A ]");
        }else if (dummy<1.0e-6 && dummy>=1.0e-9){
                tgc3.setValue("Re{I} = " + MaestroA.rounder(mapref.Iin.Real()*1.0e9,3) + "  [ n A ]");
        }else if (dummy<1.0e-9 && dummy>=1.0e-12){
                tgc3.setValue("Re{I} = " + MaestroA.rounder(mapref.Iin.Real()*1.0e12,3) + "  [ p A ]");
        }else if (dummy<1.0e-12 && dummy>=1.0e-15){
                tgc3.setValue("Re{I} = " + MaestroA.rounder(mapref.Iin.Real()*1.0e15,3) + "  [ f A ]");
        }else if (dummy<1.0e-15) {
                tgc3.setValue("Re{I} = 0.0" + "  [ A ]");
        }
        // Reset the canvas and apply the range taken from the state
        tgc3.reset();
        tgc3.setDynamics(false);
        // Symmetric current range: getYRangeMax(2) = 0.02 gives -0.02 to 0.02.
        tgc3.setYRangeMax(mapref.getYRangeMax(2));
        tgc3.setYRangeMin(-mapref.getYRangeMax(2));
        tgc3.plot(mapref.x, mapref.y1);

        // The lower canvas shows Im{I} with the same limit index 2, so both parts share one scale.
        tgc4.setLabelY("2 |V+| / Zo");
        tgc4.setTitle("Im{I (d)}");
        tgc4.setLabFlag(4);
        if ((mapref.getYRangeMax(2)>=1.0 && mapref.getYRangeMax(2)<1.0e3) || mapref.getYRangeMax(2) == 0.0) {
                tgc4.setUnits("[ A ]");
        }else if (mapref.getYRangeMax(2)<1.0e6 && mapref.getYRangeMax(2)>=1.0e3){
                tgc4.setUnits("[ k A ]");
        }else if (mapref.getYRangeMax(2)>=1.0e6) {
                tgc4.setUnits("[ M A ]");
        }else if (mapref.getYRangeMax(2)<1.0 && mapref.getYRangeMax(2)>=1.0e-3) {
                tgc4.setUnits("[ m A ]");
        }else if (mapref.getYRangeMax(2)<1.0e-3 && mapref.getYRangeMax(2)>=1.0e-6){
                tgc4.setUnits("[ µ A ]");
        }else if (mapref.getYRangeMax(2)<1.0e-6 && mapref.getYRangeMax(2)>=1.0e-9){
                tgc4.setUnits("[ n A ]");
        }else if (mapref.getYRangeMax(2)<1.0e-9 && mapref.getYRangeMax(2)>=1.0e-12){
                tgc4.setUnits("[ p A ]");
        }else if (mapref.getYRangeMax(2)<1.0e-12 && mapref.getYRangeMax(2)>=1.0e-15){
                tgc4.setUnits("[ f A ]");
        }else if (mapref.getYRangeMax(2)<1.0e-15) {
                tgc4.setUnits("[ a A ]");
        }
        dummy=Math.abs(mapref.Iin.Imaginary());
        if ((dummy>=1.0 && dummy<1.0e3) || dummy == 0.0) {
                tgc4.setValue("Im{I} = " + MaestroA.rounder(mapref.Iin.Imaginary(),3) + "  [ A ]");
        }else if (dummy<1.0e6 && dummy>=1.0e3){
                tgc4.setValue("Im{I} = " + MaestroA.rounder(mapref.Iin.Imaginary()/1.0e3,3) + "  [ k A ]");
        }else if (dummy>=1.0e6) {
                tgc4.setValue("Im{I} = " + MaestroA.rounder(mapref.Iin.Imaginary()/1.0e6,3) + "  [ M A ]");
        }else if (dummy<1.0 && dummy>=1.0e-3) {
                tgc4.setValue("Im{I} = " + MaestroA.rounder(mapref.Iin.Imaginary()*1.0e3,3) + "  [ m A ]");
        }else if (dummy<1.0e-3 && dummy>=1.0e-6){
                tgc4.setValue("Im{I} = " + MaestroA.rounder(mapref.Iin.Imaginary()*1.0e6,3) + "  [ µ A ]");
        }else if (dummy<1.0e-6 && dummy>=1.0e-9){
                tgc4.setValue("Im{I} = " + MaestroA.rounder(mapref.Iin.Imaginary()*1.0e9,3) + "  [ n A ]");
        }else if (dummy<1.0e-9 && dummy>=1.0e-12){
                tgc4.setValue("Im{I} = " + MaestroA.rounder(mapref.Iin.Imaginary()*1.0e12,3) + "  [ p A ]");
        }else if (dummy<1.0e-12 && dummy>=1.0e-15){
                tgc4.setValue("Im{I} = " + MaestroA.rounder(mapref.Iin.Imaginary()*1.0e15,3) + "  [ f A ]");
        }else if (dummy<1.0e-15) {
                tgc4.setValue("Im{I} = 0.0" + "  [ A ]");
        }

        // tgc4 is reset after its title, units and value are set, and then gets the same symmetric
        // range as tgc3.
        tgc4.reset();
        tgc4.setDynamics(false);
        tgc4.setYRangeMax(mapref.getYRangeMax(2));
        tgc4.setYRangeMin(-mapref.getYRangeMax(2));
        tgc4.plot(mapref.x, mapref.y2);
    }

    // Plot the standing wave pattern: | V(d) | and | I(d) | along the line

    public synchronized void plotVoltageCurrent(Trans_State mapref) {

        setFont(symbolfont);
        setFont(labfont);


        // The standing-wave plot uses the TransGraphCanvas3 pair for |V| (limit index 1) and |I|
        // (limit index 2).
        mapref.ScanVoltageCurrent();
        // Code 1 marks the standing wave plot.
        mapref.IsPhasorPlot = 1;
        tgc3.setLabelY("2 |V+|");
        tgc3.setTitle("| V(d) |");
        tgc3.setLabFlag(5);
        // The prefix is chosen from the voltage axis limit, as in the phasor plot.
        if ((mapref.getYRangeMax(1)>=1.0 && mapref.getYRangeMax(1)<1.0e3) || mapref.getYRangeMax(1) == 0.0) {
                tgc3.setUnits("[ V ]");
        }else if (mapref.getYRangeMax(1)<1.0e6 && mapref.getYRangeMax(1)>=1.0e3){
                tgc3.setUnits("[ k V ]");
        }else if (mapref.getYRangeMax(1)>=1.0e6) {
                tgc3.setUnits("[ M V ]");
        }else if (mapref.getYRangeMax(1)<1.0 && mapref.getYRangeMax(1)>=1.0e-3) {
                tgc3.setUnits("[ m V ]");
        }else if (mapref.getYRangeMax(1)<1.0e-3 && mapref.getYRangeMax(1)>=1.0e-6){
                tgc3.setUnits("[ µ V ]");
        }else if (mapref.getYRangeMax(1)<1.0e-6 && mapref.getYRangeMax(1)>=1.0e-9){
                tgc3.setUnits("[ n V ]");
        }else if (mapref.getYRangeMax(1)<1.0e-9 && mapref.getYRangeMax(1)>=1.0e-12){
                tgc3.setUnits("[ p V ]");
        }else if (mapref.getYRangeMax(1)<1.0e-12 && mapref.getYRangeMax(1)>=1.0e-15){
                tgc3.setUnits("[ f V ]");
        }else if (mapref.getYRangeMax(1)<1.0e-15) {
                tgc3.setUnits("[ a V ]");
        }
        tgc3.reset();
        tgc3.setDynamics(false);
        tgc3.setYRangeMax(mapref.getYRangeMax(1));
        // Magnitudes are never negative, so the axis runs from zero up to the limit instead of
        // being symmetric.
        tgc3.setYRangeMin(0.0);
        tgc3.plot(mapref.x, mapref.y1);
        // Complex.Magnitude is used directly without Math.abs, so the printed value is the banded
        // magnitude itself. For example, 0.0042 takes the m branch and prints rounder(4.2, 3) with
        // "[ m V ]".
        double dummy=Complex.Magnitude(mapref.Vin);
        if ((dummy>=1.0 && dummy<1.0e3) || dummy == 0.0) {
                tgc3.setValue("| V | = " + MaestroA.rounder(dummy,3) + "  [ V ]");
        }else if (dummy<1.0e6 && dummy>=1.0e3){
                tgc3.setValue("| V | = " + MaestroA.rounder(dummy/1.0e3,3) + "  [ k V ]");
        }else if (dummy>=1.0e6) {
                tgc3.setValue("| V | = " + MaestroA.rounder(dummy/1.0e6,3) + "  [ M V ]");
        }else if (dummy<1.0 && dummy>=1.0e-3) {
                tgc3.setValue("| V | = " + MaestroA.rounder(dummy*1.0e3,3) + "  [ m V ]");
        }else if (dummy<1.0e-3 && dummy>=1.0e-6){
                tgc3.setValue("| V | = " + MaestroA.rounder(dummy*1.0e6,3) + "  [ µ V ]");
        }else if (dummy<1.0e-6 && dummy>=1.0e-9){
                tgc3.setValue("| V | = " + MaestroA.rounder(dummy*1.0e9,3) + "  [ n V ]");
        }else if (dummy<1.0e-9 && dummy>=1.0e-12){
                tgc3.setValue("| V | = " + MaestroA.rounder(dummy*1.0e12,3) + "  [ p V ]");
        }else if (dummy<1.0e-12 && dummy>=1.0e-15){
                tgc3.setValue("| V | = " + MaestroA.rounder(dummy*1.0e15,3) + "  [ f V ]");
        }else if (dummy<1.0e-15) {
                tgc3.setValue("| V | = 0.0" + "  [ V ]");
        }
        // The lower canvas shows |I| with limit index 2.
        tgc4.setLabelY("2 |V+| / Zo");
        tgc4.setTitle("| I (d) |");
        tgc4.setLabFlag(6);
        if ((mapref.getYRangeMax(2)>=1.0 && mapref.getYRangeMax(2)<1.0e3) || mapref.getYRangeMax(2) == 0.0) {
                tgc4.setUnits("[ A ]");
        }else if (mapref.getYRangeMax(2)<1.0e6 && mapref.getYRangeMax(2)>=1.0e3){
                tgc4.setUnits("[ k A ]");
        }else if (mapref.getYRangeMax(2)>=1.0e6) {
                tgc4.setUnits("[ M A ]");
        }else if (mapref.getYRangeMax(2)<1.0 && mapref.getYRangeMax(2)>=1.0e-3) {
                tgc4.setUnits("[ m A ]");
        }else if (mapref.getYRangeMax(2)<1.0e-3 && mapref.getYRangeMax(2)>=1.0e-6){
                tgc4.setUnits("[ µ A ]");
        }else if (mapref.getYRangeMax(2)<1.0e-6 && mapref.getYRangeMax(2)>=1.0e-9){
                tgc4.setUnits("[ n A ]");
        }else if (mapref.getYRangeMax(2)<1.0e-9 && mapref.getYRangeMax(2)>=1.0e-12){
                tgc4.setUnits("[ p A ]");
        }else if (mapref.getYRangeMax(2)<1.0e-12 && mapref.getYRangeMax(2)>=1.0e-15){
                tgc4.setUnits("[ f A ]");
        }else if (mapref.getYRangeMax(2)<1.0e-15) {
                tgc4.setUnits("[ a A ]");
        }
        // A separate variable holds the current magnitude, computed from Iin the same way as the
        // voltage magnitude above.
        double dummy2=Complex.Magnitude(mapref.Iin);
        if ((dummy2>=1.0 && dummy2<1.0e3) || dummy2 == 0.0) {
                tgc4.setValue("| I | = " + MaestroA.rounder(dummy2,3) + "  [ A ]");
        }else if (dummy2<1.0e6 && dummy2>=1.0e3){
                tgc4.setValue("| I | = " + MaestroA.rounder(dummy2/1.0e3,3) + "  [ k A ]");
        }else if (dummy2>=1.0e6) {
                tgc4.setValue("| I | = " + MaestroA.rounder(dummy2/1.0e6,3) + "  [ M A ]");
        }else if (dummy2<1.0 && dummy2>=1.0e-3) {
                tgc4.setValue("| I | = " + MaestroA.rounder(dummy2*1.0e3,3) + "  [ m A ]");
        }else if (dummy2<1.0e-3 && dummy2>=1.0e-6){
                tgc4.setValue("| I | = " + MaestroA.rounder(dummy2*1.0e6,3) + "  [ µ A ]");
        }else if (dummy2<1.0e-6 && dummy2>=1.0e-9){
                tgc4.setValue("| I | = " + MaestroA.rounder(dummy2*1.0e9,3) + "  [ n A ]");
        }else if (dummy2<1.0e-9 && dummy2>=1.0e-12){
                tgc4.setValue("| I | = " + MaestroA.rounder(dummy2*1.0e12,3) + "  [ p A ]");
        }else if (dummy2<1.0e-12 && dummy2>=1.0e-15){
                tgc4.setValue("| I | = " + MaestroA.rounder(dummy2*1.0e15,3) + "  [ f A ]");
        }else if (dummy2<1.0e-15) {
                tgc4.setValue("| I | = 0.0" + "  [ A ]");
        }
        tgc4.reset();
        tgc4.setDynamics(false);
        tgc4.setYRangeMax(mapref.getYRangeMax(2));
        // As for |V|, the |I| axis starts at zero.
        tgc4.setYRangeMin(0.0);
        tgc4.plot(mapref.x, mapref.y2);


    }

   // Plot the time-average power flow < P(d) > and | Gamma(d) | along the line
   public synchronized void plotPower(Trans_State mapref) {

        setFont(symbolfont);
        String Gamm = "\u0393";
        setFont(labfont);


        // The power plot combines a TransGraphCanvas3 for power (tgc3, upper) with a
        // TransGraphCanvas for |Γ| (tgc2, lower).
        mapref.ScanPower();
        // Code 7 marks the power plot.
        mapref.IsPhasorPlot = 7;
        tgc3.setLabelY("|V+|\u00B2 / Zo");
        tgc3.setTitle("< P(d) >");
        tgc3.setLabFlag(7);
        // The power axis prefix comes from range index 4 on the state.
        if ((mapref.getYRangeMax(4)>=1.0 && mapref.getYRangeMax(4)<1.0e3) || mapref.getYRangeMax(4) == 0.0) {
                tgc3.setUnits("[ W ]");
        }else if (mapref.getYRangeMax(4)<1.0e6 && mapref.getYRangeMax(4)>=1.0e3){
                tgc3.setUnits("[ k W ]");
        }else if (mapref.getYRangeMax(4)>=1.0e6) {
                tgc3.setUnits("[ M W ]");
        }else if (mapref.getYRangeMax(4)<1.0 && mapref.getYRangeMax(4)>=1.0e-3) {
                tgc3.setUnits("[ m W ]");
        }else if (mapref.getYRangeMax(4)<1.0e-3 && mapref.getYRangeMax(4)>=1.0e-6){
                tgc3.setUnits("[ µ W ]");
        }else if (mapref.getYRangeMax(4)<1.0e-6 && mapref.getYRangeMax(4)>=1.0e-9){
                tgc3.setUnits("[ n W ]");
        }else if (mapref.getYRangeMax(4)<1.0e-9 && mapref.getYRangeMax(4)>=1.0e-12){
                tgc3.setUnits("[ p W ]");
        }else if (mapref.getYRangeMax(4)<1.0e-12 && mapref.getYRangeMax(4)>=1.0e-15){
                tgc3.setUnits("[ f W ]");
        }else if (mapref.getYRangeMax(4)<1.0e-15) {
                tgc3.setUnits("[ a W ]");
        }
        // Reset the canvas and apply the power range taken from the state
        tgc3.reset();
        tgc3.setDynamics(false);
        // The power axis runs from zero to getYRangeMax(4).
        tgc3.setYRangeMax(mapref.getYRangeMax(4));
        tgc3.setYRangeMin(0.0);
        tgc3.plot(mapref.x, mapref.y1);
        // As in the other readouts, the scale is chosen by magnitude and the sign is shown.
        double dummy=Math.abs(mapref.Power_flow);
        if ((dummy>=1.0 && dummy<1.0e3) || dummy == 0.0) {
                tgc3.setValue("< P > = " + MaestroA.rounder(mapref.Power_flow,3) + "  [ W ]");
        }else if (dummy<1.0e6 && dummy>=1.0e3){
                tgc3.setValue("< P > = " + MaestroA.rounder(mapref.Power_flow/1.0e3,3) + "  [ k W ]");
        }else if (dummy>=1.0e6) {
                tgc3.setValue("< P > = " + MaestroA.rounder(mapref.Power_flow/1.0e6,3) + "  [ M W ]");
        }else if (dummy<1.0 && dummy>=1.0e-3) {
                tgc3.setValue("< P > = " + MaestroA.rounder(mapref.Power_flow*1.0e3,3) + "  [ m W ]");
        }else if (dummy<1.0e-3 && dummy>=1.0e-6){
                tgc3.setValue("< P > = " + MaestroA.rounder(mapref.Power_flow*1.0e6,3) + "  [ µ W ]");
        }else if (dummy<1.0e-6 && dummy>=1.0e-9){
                tgc3.setValue("< P > = " + MaestroA.rounder(mapref.Power_flow*1.0e9,3) + "  [ n W ]");
        }else if (dummy<1.0e-9 && dummy>=1.0e-12){
                tgc3.setValue("< P > = " + MaestroA.rounder(mapref.Power_flow*1.0e12,3) + "  [ p W ]");
        }else if (dummy<1.0e-12 && dummy>=1.0e-15){
                tgc3.setValue("< P > = " + MaestroA.rounder(mapref.Power_flow*1.0e15,3) + "  [ f W ]");
        }else if (dummy<1.0e-15) {
                tgc3.setValue("< P > = 0.0" + "  [ W ]");
        }

        // A single space is passed as label and units instead of the empty strings used elsewhere;
        // the warning label below replaces the Y label only when the magnitude can exceed one.
        tgc2.setLabelY(" ");
        tgc2.setUnits(" ");
        tgc2.setTitle("| " + Gamm + "(d) |");
        tgc2.reset();
        tgc2.setDynamics(false);
        tgc2.setLabFlag(7);
        // The |Γ| axis top is 1.0, or 2.414 when the state flags a magnitude above one; the bottom
        // is zero in both cases.
        if (mapref.IsLargerThanOne){
                tgc2.setYRangeMax(2.414);
                tgc2.setLabelY("| "+Gamm+" | > 1.0 !!!");
        }else{
                tgc2.setYRangeMax(1.0);
        }
        // The lower bound is set once after the branch, since it is zero in both cases.
        tgc2.setYRangeMin(0.0);
        tgc2.plot(mapref.x, mapref.y2);
        // Show the number value if needed
        tgc2.setValue("| " + Gamm +" | = " + MaestroA.rounder( Complex.Magnitude(mapref.Gammain),8));

    }


} // end of class
