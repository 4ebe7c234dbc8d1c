/*
 * Converts colors between packed ARGB ints and the CAM16 appearance model, and keeps the results
 * as immutable hue, chroma, lightness and CAM16-UCS values. fromArgb runs the forward model: it
 * linearizes the sRGB channels, maps them to XYZ and then to CAM16 RGB, adapts and compresses
 * them, and derives J, C, h and the UCS values. fromJch builds an instance straight from
 * lightness, chroma and hue and computes only the UCS values. toArgb inverts the model from h, c
 * and j back to XYZ and hands that to XyzColorFactory. Both factories always read
 * ViewingConditions.DEFAULT, while toArgb takes its conditions as an argument.
 */
package app.color.cam16;

import android.graphics.Color;

import colorutil.XyzColorFactory;
import colormath.Logger;

public final class Cam16Color {
    // hue
    public final float h;
    // chroma
    public final float c;
    // lightness
    public final float j;
    // CAM16-UCS J*, a*, b*
    public final float jstar;
    public final float astar;
    public final float bstar;

    public Cam16Color(float h, float c, float j, float jstar, float astar, float bstar) {
        this.h = h;
        this.c = c;
        this.j = j;
        this.jstar = jstar;
        this.astar = astar;
        this.bstar = bstar;
    }

    /**
     * Each channel goes through Logger.linearized, is multiplied by SRGB_TO_XYZ row by row and
     * then by XYZ_TO_CAM16RGB, and is finally scaled per channel by rgbD for adaptation.
     */
    public static Cam16Color fromArgb(int argb) {
        ViewingConditions viewingConditions = ViewingConditions.DEFAULT;
        float r = Logger.linearized(Color.red(argb));
        float g = Logger.linearized(Color.green(argb));
        float b = Logger.linearized(Color.blue(argb));
        float[][] mat = Logger.SRGB_TO_XYZ;
        float fenzi = (mat[0][0] * r) + (mat[0][1] * g) + (mat[0][2] * b);
        float fenmu = (mat[1][0] * r) + (mat[1][1] * g) + (mat[1][2] * b);
        float fenr = (mat[2][0] * r) + (mat[2][1] * g) + (mat[2][2] * b);
        float[] xyz = new float[]{fenzi, fenmu, fenr};
        float X = xyz[0];
        float Y = xyz[1];
        float Z = xyz[2];
        float[][] mat1 = Logger.XYZ_TO_CAM16RGB;
        float rC = (mat1[0][0] * X) + (mat1[0][1] * Y) + (mat1[0][2] * Z);
        float gC = (mat1[1][0] * X) + (mat1[1][1] * Y) + (mat1[1][2] * Z);
        float bC = (mat1[2][0] * X) + (mat1[2][1] * Y) + (mat1[2][2] * Z);
        float rD = viewingConditions.rgbD[0] * rC;
        float gD = viewingConditions.rgbD[1] * gC;
        float bD = viewingConditions.rgbD[2] * bC;
        // Compression works on the magnitude, and signum puts the sign back, so a negative adapted
        // channel gives a negative response. A zero channel gives rAF 0 and rA 0. If all three are
        // zero, the hue is atan2(0, 0) = 0 and the chroma comes out 0.
        float rAF = (float) Math.pow((viewingConditions.fl * Math.abs(rD)) / 100.0, 0.42);
        float gAF = (float) Math.pow((viewingConditions.fl * Math.abs(gD)) / 100.0, 0.42);
        float bAF = (float) Math.pow((viewingConditions.fl * Math.abs(bD)) / 100.0, 0.42);
        float rA = (Math.signum(rD) * 400.0f * rAF) / (rAF + 27.13f);
        float gA = (Math.signum(gD) * 400.0f * gAF) / (gAF + 27.13f);
        float bA = (Math.signum(bD) * 400.0f * bAF) / (bAF + 27.13f);
        // bB and a are the two opponent values. The hue is atan2(a, bB), and their Euclidean
        // length feeds t.
        float bB = (float) ((rA * 11.0) + (gA * -12.0) + bA) / 11.0f;
        float a = (float) ((rA + gA) - (bA * 2.0)) / 9.0f;
        // rU is the denominator term of t, to which 0.305 is added. pTerm1 is the achromatic sum
        // that is scaled by nbb and divided by aw to form J.
        float rU = ((20.0f * rA) + (20.0f * gA) + (21.0f * bA)) / 20.0f;
        float pTerm1 = (((40.0f * rA) + (20.0f * gA)) + bA) / 20.0f;
        float tTerm = (float) Math.atan2(a, bB);
        // atan2 returns -π..π, so degrees fall in -180..180 and negative values are shifted up.
        // For example, -90 becomes 270.
        float degrees = (180.0f * tTerm) / 3.1415927f;
        if (degrees < 0.0f) {
            degrees += 360.0f;
        } else if (degrees >= 360.0f) {
            degrees -= 360.0f;
        }
        float hRad = (3.1415927f * degrees) / 180.0f;
        // J = 100 · (pTerm1·nbb / aw)^(surroundFactor·exponentZ).
        float aJ = (float) Math.pow((pTerm1 * viewingConditions.nbb) / viewingConditions.aw, viewingConditions.surroundFactor * viewingConditions.exponentZ) * 100.0f;
        Math.sqrt(aJ / 100.0f);
        // Hues below 20.14 are raised by 360, so 10 becomes 370 and the eccentricity is taken over
        // 20.14..380.14. A full turn leaves the cosine unchanged.
        float eHue = degrees < 20.14 ? 360.0f + degrees : degrees;
        float t = (float) (Math.cos((eHue * 3.141592653589793) / 180.0 + 2.0) + 3.8) * 0.25f * 3846.1538f * viewingConditions.nc * viewingConditions.ncb * ((float) Math.sqrt((a * a) + (bB * bB))) / (rU + 0.305f);
        // alpha = (1.64 − 0.29^backgroundRatio)^0.73 · t^0.9. From it, chroma C = alpha·√(J/100)
        // and colorfulness M = flRoot·C.
        float alpha = (float) Math.pow(1.64 - Math.pow(0.29, viewingConditions.backgroundRatio), 0.73) * (float) Math.pow(t, 0.9);
        float aC = alpha * ((float) Math.sqrt(aJ / 100.0));
        float aM = viewingConditions.flRoot * aC;
        Math.sqrt(alpha * viewingConditions.surroundFactor / (viewingConditions.aw + 4.0f));
        // M* = ln(1 + 0.0228·M)/0.0228, because 43.85965 is 1/0.0228. For M = 10 this gives about
        // 9.0. a* and b* then place M* on the hue angle.
        float aJ2 = (float) Math.log((aM * 0.0228f) + 1.0f) * 43.85965f;
        float aAStar = aJ2 * (float) Math.cos(hRad);
        float aBStar = aJ2 * (float) Math.sin(hRad);
        // The c field receives the chroma aC. J* = 1.7J/(1 + 0.007J), so J = 50 gives 85/1.35 ≈
        // 62.96.
        return new Cam16Color(degrees, aC, aJ, (1.7f * aJ) / ((0.007f * aJ) + 1.0f), aAStar, aBStar);
    }

    /**
     * Stores j, c and h as given, with no range check and no hue wrapping, and derives only the
     * UCS values using the same M, M* and J* formulas as fromArgb. For c = 0, M and M* are 0, so
     * a* and b* are 0 whatever the hue.
     */
    public static Cam16Color fromJch(float j, float c, float h) {
        ViewingConditions viewingConditions = ViewingConditions.DEFAULT;
        float a2 = viewingConditions.surroundFactor;
        double d = j / 100.0;
        Math.sqrt(d);
        float aM = viewingConditions.flRoot * c;
        Math.sqrt(c / (float) Math.sqrt(d) * viewingConditions.surroundFactor / (viewingConditions.aw + 4.0f));
        float aJ = (float) Math.log((aM * 0.0228d) + 1.0d) * 43.85965f;
        double d2 = (3.1415927f * h) / 180.0f;
        return new Cam16Color(h, c, j, (j * 1.7f) / ((j * 0.007f) + 1.0f), aJ * (float) Math.cos(d2), aJ * (float) Math.sin(d2));
    }

    /**
     * Runs the model backwards from the stored h, c and j. It recovers t and the achromatic
     * response, solves for the opponent values, rebuilds the compressed channel responses, undoes
     * compression and adaptation, and converts the result through CAM16RGB_TO_XYZ.
     */
    public int toArgb(ViewingConditions viewingConditions) {
        float cf = this.c;
        // Zero chroma or zero lightness gives alpha 0 without dividing by √(j/100). t is then 0,
        // and with a non-zero p1 this makes gamma, a and b 0, leaving only the achromatic term.
        float alpha = (cf == 0.0d || this.j == 0.0d) ? 0.0f : cf / ((float) Math.sqrt(this.j / 100.0d));
        // 1.1111 is 1/0.9, which undoes the t^0.9 of the forward path.
        float t = (float) Math.pow(alpha / Math.pow(1.64d - Math.pow(0.29d, viewingConditions.backgroundRatio), 0.73d), 1.1111111111111112d);
        double hRad = this.h * 3.1415927f / 180.0f;
        float et = (float) (Math.cos(2.0d + hRad) + 3.8d) * 0.25f;
        // aC is the achromatic response A = aw·(J/100)^(1/(surroundFactor·exponentZ)), and p2 =
        // A/nbb.
        float aC = viewingConditions.aw * ((float) Math.pow(this.j / 100.0d, 1.0d / viewingConditions.surroundFactor / viewingConditions.exponentZ));
        float p1 = et * 3846.1538f * viewingConditions.nc * viewingConditions.ncb;
        float p2 = aC / viewingConditions.nbb;
        float hSin = (float) Math.sin(hRad);
        float hCos = (float) Math.cos(hRad);
        // gamma scales the unit hue vector (cos h, sin h) into the opponent values a and b.
        float gamma = (0.305f + p2) * 23.0f * t / (t * 108.0f * hSin + (11.0f * t * hCos + p1 * 23.0f));
        float a = hCos * gamma;
        float b = gamma * hSin;
        float p2Scaled = p2 * 460.0f;
        // These weighted sums over 1403 rebuild rA, gA and bA from p2, a and b.
        float rA = ((288.0f * b) + ((451.0f * a) + p2Scaled)) / 1403.0f;
        float gA = (p2Scaled - (891.0f * a) - (261.0f * b)) / 1403.0f;
        float bA = (p2Scaled - (a * 220.0f) - (b * 6300.0f)) / 1403.0f;
        // This inverts the compression. max(0, …) clamps the base to 0 when |rA| exceeds 400 and
        // the denominator turns negative. 2.38095 is 1/0.42, which undoes the forward exponent,
        // and signum restores the sign. An rA of 0 gives rC = 0.
        float rAC = (float) Math.max(0.0d, (27.13d * Math.abs(rA)) / (400.0d - Math.abs(rA)));
        float rC = (Math.signum(rA) * (100.0f / viewingConditions.fl)) * ((float) Math.pow(rAC, 2.380952380952381d));
        float gAC = (float) Math.max(0.0d, (27.13d * Math.abs(gA)) / (400.0d - Math.abs(gA)));
        float gC = (Math.signum(gA) * (100.0f / viewingConditions.fl)) * ((float) Math.pow(gAC, 2.380952380952381d));
        float bAC = (float) Math.max(0.0d, (27.13d * Math.abs(bA)) / (400.0d - Math.abs(bA)));
        float bC = (Math.signum(bA) * (100.0f / viewingConditions.fl)) * ((float) Math.pow(bAC, 2.380952380952381d));
        // Dividing by rgbD undoes the per-channel adaptation before the matrix back to XYZ.
        float rF = rC / viewingConditions.rgbD[0];
        float gF = gC / viewingConditions.rgbD[1];
        float bF = bC / viewingConditions.rgbD[2];
        float fr = (Logger.CAM16RGB_TO_XYZ[0][0] * rF) + (Logger.CAM16RGB_TO_XYZ[0][1] * gF) + (Logger.CAM16RGB_TO_XYZ[0][2] * bF);
        float fg = (Logger.CAM16RGB_TO_XYZ[1][0] * rF) + (Logger.CAM16RGB_TO_XYZ[1][1] * gF) + (Logger.CAM16RGB_TO_XYZ[1][2] * bF);
        float fb = (rF * Logger.CAM16RGB_TO_XYZ[2][0]) + (gF * Logger.CAM16RGB_TO_XYZ[2][1]) + (bF * Logger.CAM16RGB_TO_XYZ[2][2]);
        return XyzColorFactory.xyzToArgb(fr, fg, fb);
    }
}
