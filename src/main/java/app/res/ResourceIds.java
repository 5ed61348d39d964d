/*
 * Republishes values held in the nested classes of app.R as public static final fields of
 * same-named nested classes here, so callers can reach them through ResourceIds rather than app.R.
 * Each field is set once, while its own nested class is initialized, from exactly one app.R field,
 * and no methods are declared anywhere in the file. An int field receives a copy of the number,
 * whereas each int[] field receives a reference to the very array its source holds. Local names
 * and source names agree in some classes and drift apart in others, so the right-hand side, not
 * the letter on the left, says which value a field carries.
 */
package app.res;

import app.R;

/**
 * Holds nothing but static nested classes and declares no fields or methods of its own, so
 * initializing it does not by itself read app.R. Each nested class is initialized separately on
 * first active use; its initializers then run in textual order and read their app.R counterparts.
 * Unless a value is a constant that javac inlined, that read also initializes the matching app.R
 * nested class. Values are reached as ResourceIds.Nested.field; for example ResourceIds.Attr.a
 * carries app.R.Attr.a.
 */
public final class ResourceIds {

	@SuppressWarnings("all")
	public static final class Styleable {
		/**
		 * Receives the same array object as app.R.Styleable.a, not a copy. The final modifier
		 * fixes only the reference, so a store into an element through either name is seen through
		 * the other. A private, changeable version has to be made explicitly, for example int[]
		 * mine = ResourceIds.Styleable.a.clone().
		 */
		public static final int[] a = app.R.Styleable.a;
		/**
		 * Holds the int read from app.R.Styleable.b when this class is initialized. If that source
		 * is a constant variable, this field is one too: javac then inlines its value into callers
		 * and it can serve as a switch case label. Callers compiled that way keep the old number
		 * until they are recompiled. The same rule applies to every plain int field in the file.
		 */
		public static final int b = app.R.Styleable.b;
		public static final int c = app.R.Styleable.c;
		public static final int d = app.R.Styleable.d;
		public static final int e = app.R.Styleable.e;
		public static final int f = app.R.Styleable.f;
		public static final int g = app.R.Styleable.g;
		public static final int h = app.R.Styleable.h;
		public static final int i = app.R.Styleable.i;
		public static final int j = app.R.Styleable.j;
		public static final int k = app.R.Styleable.k;
		public static final int l = app.R.Styleable.l;
		public static final int m = app.R.Styleable.m;
		public static final int n = app.R.Styleable.n;
		public static final int o = app.R.Styleable.o;
		public static final int p = app.R.Styleable.p;
		public static final int q = app.R.Styleable.q;
		public static final int r = app.R.Styleable.r;
		public static final int s = app.R.Styleable.s;
		public static final int t = app.R.Styleable.t;
		public static final int u = app.R.Styleable.u;
		public static final int v = app.R.Styleable.v;
		public static final int w = app.R.Styleable.w;
		public static final int x = app.R.Styleable.x;
		public static final int y = app.R.Styleable.y;
		public static final int z = app.R.Styleable.z;
		/**
		 * The uppercase names continue the direct match begun with the lowercase run: A through D
		 * each read the app.R.Styleable field of the same letter, so no translation is needed for
		 * this stretch.
		 */
		public static final int A = app.R.Styleable.A;
		public static final int B = app.R.Styleable.B;
		public static final int C = app.R.Styleable.C;
		public static final int D = app.R.Styleable.D;
		/**
		 * Another shared array: E refers to the same object as app.R.Styleable.E, so a write to
		 * one of its elements is a write to the source array. The neighbouring int F, the array G
		 * and the int H still read sources of the same name.
		 */
		public static final int[] E = app.R.Styleable.E;
		public static final int F = app.R.Styleable.F;
		public static final int[] G = app.R.Styleable.G;
		public static final int H = app.R.Styleable.H;
		public static final int[] I = app.R.Styleable.J;
		public static final int J = app.R.Styleable.K;
		public static final int K = app.R.Styleable.L;
		public static final int L = app.R.Styleable.M;
		public static final int M = app.R.Styleable.N;
		public static final int N = app.R.Styleable.O;
		public static final int O = app.R.Styleable.P;
		public static final int[] P = app.R.Styleable.Q;
		public static final int Q = app.R.Styleable.R;
		/**
		 * Declaring a field named R makes the simple name R inside Styleable mean this int field
		 * wherever an expression could take it as a variable, because Java prefers a variable to a
		 * type in that position. An initializer written as R.Styleable.a here would therefore fail
		 * to compile. The field's scope is the whole class body, including earlier lines, which is
		 * why every initializer in Styleable spells app.R in full. Attr, Drawable, Integer,
		 * Layout, Id and Menu also declare a field R and use the same full form.
		 */
		public static final int R = app.R.Styleable.S;
		public static final int[] S = app.R.Styleable.T;
		public static final int T = app.R.Styleable.U;
		public static final int U = app.R.Styleable.V;
		public static final int V = app.R.Styleable.W;
		public static final int W = app.R.Styleable.X;
		public static final int X = app.R.Styleable.Y;
		public static final int Y = app.R.Styleable.Z;
		/**
		 * The one-letter shift runs on across the change from single letters to names ending in 0:
		 * Z reads a0, a0 reads b0, and the array b0 reads c0. A digit in a local name therefore
		 * says nothing about whether its source carries the same digit.
		 */
		public static final int Z = app.R.Styleable.a0;
		public static final int a0 = app.R.Styleable.b0;
		public static final int[] b0 = app.R.Styleable.c0;
		/**
		 * Here the shift gives way to a permutation: c0 reads g0, d0 reads d0, e0 reads h0, f0
		 * reads i0, g0 reads f0 and h0 reads e0. Each of the six sources d0 to i0 is used exactly
		 * once in this group. Swapping two right-hand sides here would still compile cleanly, yet
		 * would hand two callers each other's values.
		 */
		public static final int c0 = app.R.Styleable.g0;
		public static final int d0 = app.R.Styleable.d0;
		public static final int e0 = app.R.Styleable.h0;
		public static final int f0 = app.R.Styleable.i0;
		public static final int g0 = app.R.Styleable.f0;
		public static final int h0 = app.R.Styleable.e0;
		/**
		 * The array i0 takes app.R.Styleable.j0. Then j0 takes l0 while k0 takes k0, so in this
		 * stretch only k0 keeps its own name. The array l0 takes m0 and m0 takes n0, a one-letter
		 * shift again.
		 */
		public static final int[] i0 = app.R.Styleable.j0;
		public static final int j0 = app.R.Styleable.l0;
		public static final int k0 = app.R.Styleable.k0;
		public static final int[] l0 = app.R.Styleable.m0;
		public static final int m0 = app.R.Styleable.n0;
		/**
		 * These three fields rotate: n0 reads p0, o0 reads q0 and p0 reads o0, and each of o0, p0
		 * and q0 is read once.
		 */
		public static final int n0 = app.R.Styleable.p0;
		public static final int o0 = app.R.Styleable.q0;
		public static final int p0 = app.R.Styleable.o0;
		/**
		 * From the array q0, which shares app.R.Styleable.r0, through z0, each field reads the
		 * source one letter on, so r0 reads s0, the array v0 shares w0, and z0 reads A0.
		 */
		public static final int[] q0 = app.R.Styleable.r0;
		public static final int r0 = app.R.Styleable.s0;
		public static final int s0 = app.R.Styleable.t0;
		public static final int t0 = app.R.Styleable.u0;
		public static final int u0 = app.R.Styleable.v0;
		public static final int[] v0 = app.R.Styleable.w0;
		public static final int w0 = app.R.Styleable.x0;
		public static final int x0 = app.R.Styleable.y0;
		public static final int y0 = app.R.Styleable.z0;
		public static final int z0 = app.R.Styleable.A0;
		public static final int[] A0 = app.R.Styleable.B0;
		/**
		 * After the array A0 shares B0, seven ints take a shuffled set: B0 reads E0, C0 reads I0,
		 * D0 reads F0, E0 reads G0, F0 reads H0, G0 reads D0 and H0 reads C0. Each source from C0
		 * to I0 appears exactly once, so the group is a pure reordering of those seven values.
		 */
		public static final int B0 = app.R.Styleable.E0;
		public static final int C0 = app.R.Styleable.I0;
		public static final int D0 = app.R.Styleable.F0;
		public static final int E0 = app.R.Styleable.G0;
		public static final int F0 = app.R.Styleable.H0;
		public static final int G0 = app.R.Styleable.D0;
		public static final int H0 = app.R.Styleable.C0;
		/**
		 * The array I0 shares app.R.Styleable.J0, and J0 to O0 read K0 to P0 at the usual
		 * one-letter offset.
		 */
		public static final int[] I0 = app.R.Styleable.J0;
		public static final int J0 = app.R.Styleable.K0;
		public static final int K0 = app.R.Styleable.L0;
		public static final int L0 = app.R.Styleable.M0;
		public static final int M0 = app.R.Styleable.N0;
		public static final int N0 = app.R.Styleable.O0;
		public static final int O0 = app.R.Styleable.P0;
		/**
		 * The source letters jump ahead here. P0 reads Y0 and Q0 reads Z0, then R0, S0 and T0 read
		 * b1, c1 and d1, moving into names ending in 1 while the local names still end in 0.
		 */
		public static final int P0 = app.R.Styleable.Y0;
		public static final int Q0 = app.R.Styleable.Z0;
		public static final int R0 = app.R.Styleable.b1;
		public static final int S0 = app.R.Styleable.c1;
		public static final int T0 = app.R.Styleable.d1;
		/**
		 * U0 shares the array app.R.Styleable.f1. Counting places in the sequence a..z, A..Z,
		 * a0..Z0, a1..Z1 from a as 0, the ints V0 through D1 then each sit thirteen places before
		 * their sources. For example V0 is place 47 and reads i1, which is place 60, and D1 is
		 * place 81 and reads Q1, place 94.
		 */
		public static final int[] U0 = app.R.Styleable.f1;
		public static final int V0 = app.R.Styleable.i1;
		public static final int W0 = app.R.Styleable.j1;
		public static final int X0 = app.R.Styleable.k1;
		public static final int Y0 = app.R.Styleable.l1;
		public static final int Z0 = app.R.Styleable.m1;
		public static final int a1 = app.R.Styleable.n1;
		public static final int b1 = app.R.Styleable.o1;
		public static final int c1 = app.R.Styleable.p1;
		public static final int d1 = app.R.Styleable.q1;
		public static final int e1 = app.R.Styleable.r1;
		public static final int f1 = app.R.Styleable.s1;
		public static final int g1 = app.R.Styleable.t1;
		public static final int h1 = app.R.Styleable.u1;
		public static final int i1 = app.R.Styleable.v1;
		public static final int j1 = app.R.Styleable.w1;
		public static final int k1 = app.R.Styleable.x1;
		public static final int l1 = app.R.Styleable.y1;
		public static final int m1 = app.R.Styleable.z1;
		public static final int n1 = app.R.Styleable.A1;
		public static final int o1 = app.R.Styleable.B1;
		public static final int p1 = app.R.Styleable.C1;
		public static final int q1 = app.R.Styleable.D1;
		public static final int r1 = app.R.Styleable.E1;
		public static final int s1 = app.R.Styleable.F1;
		public static final int t1 = app.R.Styleable.G1;
		public static final int u1 = app.R.Styleable.H1;
		public static final int v1 = app.R.Styleable.I1;
		public static final int w1 = app.R.Styleable.J1;
		public static final int x1 = app.R.Styleable.K1;
		public static final int y1 = app.R.Styleable.L1;
		public static final int z1 = app.R.Styleable.M1;
		public static final int A1 = app.R.Styleable.N1;
		public static final int B1 = app.R.Styleable.O1;
		public static final int C1 = app.R.Styleable.P1;
		public static final int D1 = app.R.Styleable.Q1;
		/**
		 * The two sources passed over after the array U0 come here in reverse order: E1 reads h1
		 * and F1 reads g1.
		 */
		public static final int E1 = app.R.Styleable.h1;
		public static final int F1 = app.R.Styleable.g1;
		/**
		 * The regular run resumes. G1 reads R1, and each field through o2 reads the next source in
		 * order; for example Z1 reads k2 and o2 reads z2.
		 */
		public static final int G1 = app.R.Styleable.R1;
		public static final int H1 = app.R.Styleable.S1;
		public static final int I1 = app.R.Styleable.T1;
		public static final int J1 = app.R.Styleable.U1;
		public static final int K1 = app.R.Styleable.V1;
		public static final int L1 = app.R.Styleable.W1;
		public static final int M1 = app.R.Styleable.X1;
		public static final int N1 = app.R.Styleable.Y1;
		public static final int O1 = app.R.Styleable.Z1;
		public static final int P1 = app.R.Styleable.a2;
		public static final int Q1 = app.R.Styleable.b2;
		public static final int R1 = app.R.Styleable.c2;
		public static final int S1 = app.R.Styleable.d2;
		public static final int T1 = app.R.Styleable.e2;
		public static final int U1 = app.R.Styleable.f2;
		public static final int V1 = app.R.Styleable.g2;
		public static final int W1 = app.R.Styleable.h2;
		public static final int X1 = app.R.Styleable.i2;
		public static final int Y1 = app.R.Styleable.j2;
		public static final int Z1 = app.R.Styleable.k2;
		public static final int a2 = app.R.Styleable.l2;
		public static final int b2 = app.R.Styleable.m2;
		public static final int c2 = app.R.Styleable.n2;
		public static final int d2 = app.R.Styleable.o2;
		public static final int e2 = app.R.Styleable.p2;
		public static final int f2 = app.R.Styleable.q2;
		public static final int g2 = app.R.Styleable.r2;
		public static final int h2 = app.R.Styleable.s2;
		public static final int i2 = app.R.Styleable.t2;
		public static final int j2 = app.R.Styleable.u2;
		public static final int k2 = app.R.Styleable.v2;
		public static final int l2 = app.R.Styleable.w2;
		public static final int m2 = app.R.Styleable.x2;
		public static final int n2 = app.R.Styleable.y2;
		public static final int o2 = app.R.Styleable.z2;
		/**
		 * The sources jump again. p2 reads C2, and q2 to u2 read D2 to H2. Then v2 and w2 read J2
		 * and K2, and x2 reads M2, so the gap between local and source names widens in small steps
		 * along this stretch.
		 */
		public static final int p2 = app.R.Styleable.C2;
		public static final int q2 = app.R.Styleable.D2;
		public static final int r2 = app.R.Styleable.E2;
		public static final int s2 = app.R.Styleable.F2;
		public static final int t2 = app.R.Styleable.G2;
		public static final int u2 = app.R.Styleable.H2;
		public static final int v2 = app.R.Styleable.J2;
		public static final int w2 = app.R.Styleable.K2;
		/**
		 * From x2, which reads M2, through l3, which reads A3, the fields follow their sources one
		 * by one without further jumps, crossing into the 3 suffix where a3 reads p3.
		 */
		public static final int x2 = app.R.Styleable.M2;
		public static final int y2 = app.R.Styleable.N2;
		public static final int z2 = app.R.Styleable.O2;
		public static final int A2 = app.R.Styleable.P2;
		public static final int B2 = app.R.Styleable.Q2;
		public static final int C2 = app.R.Styleable.R2;
		public static final int D2 = app.R.Styleable.S2;
		public static final int E2 = app.R.Styleable.T2;
		public static final int F2 = app.R.Styleable.U2;
		public static final int G2 = app.R.Styleable.V2;
		public static final int H2 = app.R.Styleable.W2;
		public static final int I2 = app.R.Styleable.X2;
		public static final int J2 = app.R.Styleable.Y2;
		public static final int K2 = app.R.Styleable.Z2;
		public static final int L2 = app.R.Styleable.a3;
		public static final int M2 = app.R.Styleable.b3;
		public static final int N2 = app.R.Styleable.c3;
		public static final int O2 = app.R.Styleable.d3;
		public static final int P2 = app.R.Styleable.e3;
		public static final int Q2 = app.R.Styleable.f3;
		public static final int R2 = app.R.Styleable.g3;
		public static final int S2 = app.R.Styleable.h3;
		public static final int T2 = app.R.Styleable.i3;
		public static final int U2 = app.R.Styleable.j3;
		public static final int V2 = app.R.Styleable.k3;
		public static final int W2 = app.R.Styleable.l3;
		public static final int X2 = app.R.Styleable.m3;
		public static final int Y2 = app.R.Styleable.n3;
		public static final int Z2 = app.R.Styleable.o3;
		public static final int a3 = app.R.Styleable.p3;
		public static final int b3 = app.R.Styleable.q3;
		public static final int c3 = app.R.Styleable.r3;
		public static final int d3 = app.R.Styleable.s3;
		public static final int e3 = app.R.Styleable.t3;
		public static final int f3 = app.R.Styleable.u3;
		public static final int g3 = app.R.Styleable.v3;
		public static final int h3 = app.R.Styleable.w3;
		public static final int i3 = app.R.Styleable.x3;
		public static final int j3 = app.R.Styleable.y3;
		public static final int k3 = app.R.Styleable.z3;
		public static final int l3 = app.R.Styleable.A3;
		/**
		 * Two more shared arrays sit close together: m3 refers to app.R.Styleable.B3 and o3 to D3,
		 * with n3 reading C3 between them. As with a, an element store through either name affects
		 * the one array both names share.
		 */
		public static final int[] m3 = app.R.Styleable.B3;
		public static final int n3 = app.R.Styleable.C3;
		public static final int[] o3 = app.R.Styleable.D3;
		/**
		 * These three read their sources in reverse order: p3 reads G3, q3 reads F3 and r3 reads
		 * E3. Position in the file does not follow source order here.
		 */
		public static final int p3 = app.R.Styleable.G3;
		public static final int q3 = app.R.Styleable.F3;
		public static final int r3 = app.R.Styleable.E3;
		/**
		 * The array s3 shares H3. Then t3 reads I3, and u3 and v3 read K3 and L3, one step past
		 * the name after I3.
		 */
		public static final int[] s3 = app.R.Styleable.H3;
		public static final int t3 = app.R.Styleable.I3;
		public static final int u3 = app.R.Styleable.K3;
		public static final int v3 = app.R.Styleable.L3;
		/**
		 * The arrays w3 and z3 share M3 and P3. The ints between and after them read their sources
		 * in order: x3 reads N3, y3 reads O3, and A3 to G3 read Q3 to W3.
		 */
		public static final int[] w3 = app.R.Styleable.M3;
		public static final int x3 = app.R.Styleable.N3;
		public static final int y3 = app.R.Styleable.O3;
		public static final int[] z3 = app.R.Styleable.P3;
		public static final int A3 = app.R.Styleable.Q3;
		public static final int B3 = app.R.Styleable.R3;
		public static final int C3 = app.R.Styleable.S3;
		public static final int D3 = app.R.Styleable.T3;
		public static final int E3 = app.R.Styleable.U3;
		public static final int F3 = app.R.Styleable.V3;
		public static final int G3 = app.R.Styleable.W3;
		/**
		 * The array H3 shares X3, and I3 through P3 read Y3 through f4 in order. The sources cross
		 * from the 3 to the 4 suffix at K3, which reads a4.
		 */
		public static final int[] H3 = app.R.Styleable.X3;
		public static final int I3 = app.R.Styleable.Y3;
		public static final int J3 = app.R.Styleable.Z3;
		public static final int K3 = app.R.Styleable.a4;
		public static final int L3 = app.R.Styleable.b4;
		public static final int M3 = app.R.Styleable.c4;
		public static final int N3 = app.R.Styleable.d4;
		public static final int O3 = app.R.Styleable.e4;
		public static final int P3 = app.R.Styleable.f4;
		/**
		 * The array Q3 shares g4, and R3 to W3 read h4 to m4 one for one.
		 */
		public static final int[] Q3 = app.R.Styleable.g4;
		public static final int R3 = app.R.Styleable.h4;
		public static final int S3 = app.R.Styleable.i4;
		public static final int T3 = app.R.Styleable.j4;
		public static final int U3 = app.R.Styleable.k4;
		public static final int V3 = app.R.Styleable.l4;
		public static final int W3 = app.R.Styleable.m4;
		/**
		 * The array X3 shares o4, and Y3 reads p4. Then Z3, a4, b4 and c4 read r4, t4, q4 and s4,
		 * and d4 to h4 read u4 to y4 in order. Reordering inside that group of four would change
		 * which caller gets which of q4 to t4.
		 */
		public static final int[] X3 = app.R.Styleable.o4;
		public static final int Y3 = app.R.Styleable.p4;
		public static final int Z3 = app.R.Styleable.r4;
		public static final int a4 = app.R.Styleable.t4;
		public static final int b4 = app.R.Styleable.q4;
		public static final int c4 = app.R.Styleable.s4;
		public static final int d4 = app.R.Styleable.u4;
		public static final int e4 = app.R.Styleable.v4;
		public static final int f4 = app.R.Styleable.w4;
		public static final int g4 = app.R.Styleable.x4;
		public static final int h4 = app.R.Styleable.y4;
		/**
		 * The array i4 shares z4. The twelve ints j4 to u4 that follow read A4 to L4 in a
		 * scrambled order, each source once; for example j4 reads H4, m4 reads B4 and q4 reads A4.
		 * No offset rule holds here, so finding the local name for a source means searching the
		 * right-hand sides.
		 */
		public static final int[] i4 = app.R.Styleable.z4;
		public static final int j4 = app.R.Styleable.H4;
		public static final int k4 = app.R.Styleable.D4;
		public static final int l4 = app.R.Styleable.E4;
		public static final int m4 = app.R.Styleable.B4;
		public static final int n4 = app.R.Styleable.K4;
		public static final int o4 = app.R.Styleable.L4;
		public static final int p4 = app.R.Styleable.F4;
		public static final int q4 = app.R.Styleable.A4;
		public static final int r4 = app.R.Styleable.I4;
		public static final int s4 = app.R.Styleable.J4;
		public static final int t4 = app.R.Styleable.G4;
		public static final int u4 = app.R.Styleable.C4;
		/**
		 * v4 and y4 share the arrays M4 and P4, while w4 and x4 read N4 and O4. Then z4 and A4
		 * read S4 and T4 before B4 and C4 read Q4 and R4, two pairs in swapped order. D4 to H4
		 * read U4 to Y4.
		 */
		public static final int[] v4 = app.R.Styleable.M4;
		public static final int w4 = app.R.Styleable.N4;
		public static final int x4 = app.R.Styleable.O4;
		public static final int[] y4 = app.R.Styleable.P4;
		public static final int z4 = app.R.Styleable.S4;
		public static final int A4 = app.R.Styleable.T4;
		public static final int B4 = app.R.Styleable.Q4;
		public static final int C4 = app.R.Styleable.R4;
		public static final int D4 = app.R.Styleable.U4;
		public static final int E4 = app.R.Styleable.V4;
		public static final int F4 = app.R.Styleable.W4;
		public static final int G4 = app.R.Styleable.X4;
		public static final int H4 = app.R.Styleable.Y4;
		/**
		 * The array I4 shares Z4 and J4 reads a5. The next three rotate: K4 reads c5, L4 reads d5
		 * and M4 reads b5.
		 */
		public static final int[] I4 = app.R.Styleable.Z4;
		public static final int J4 = app.R.Styleable.a5;
		public static final int K4 = app.R.Styleable.c5;
		public static final int L4 = app.R.Styleable.d5;
		public static final int M4 = app.R.Styleable.b5;
		/**
		 * The arrays N4 and Q4 share e5 and h5, with O4 and P4 reading f5 and g5 between them.
		 * Then R4 reads n5, S4 and T4 read i5 and j5, and U4, V4 and W4 read l5, m5 and k5.
		 */
		public static final int[] N4 = app.R.Styleable.e5;
		public static final int O4 = app.R.Styleable.f5;
		public static final int P4 = app.R.Styleable.g5;
		public static final int[] Q4 = app.R.Styleable.h5;
		public static final int R4 = app.R.Styleable.n5;
		public static final int S4 = app.R.Styleable.i5;
		public static final int T4 = app.R.Styleable.j5;
		public static final int U4 = app.R.Styleable.l5;
		public static final int V4 = app.R.Styleable.m5;
		public static final int W4 = app.R.Styleable.k5;
		/**
		 * The array X4 shares o5. The seventeen ints Y4 to o5 read the seventeen sources p5 to F5
		 * in a shuffled order, each once; for example Y4 reads C5, c5 reads y5, g5 reads p5 and o5
		 * reads t5. The int named o5 therefore holds app.R.Styleable.t5, while app.R.Styleable.o5
		 * is the array that X4 carries.
		 */
		public static final int[] X4 = app.R.Styleable.o5;
		public static final int Y4 = app.R.Styleable.C5;
		public static final int Z4 = app.R.Styleable.D5;
		public static final int a5 = app.R.Styleable.E5;
		public static final int b5 = app.R.Styleable.F5;
		public static final int c5 = app.R.Styleable.y5;
		public static final int d5 = app.R.Styleable.A5;
		public static final int e5 = app.R.Styleable.s5;
		public static final int f5 = app.R.Styleable.q5;
		public static final int g5 = app.R.Styleable.p5;
		public static final int h5 = app.R.Styleable.r5;
		public static final int i5 = app.R.Styleable.u5;
		public static final int j5 = app.R.Styleable.z5;
		public static final int k5 = app.R.Styleable.B5;
		public static final int l5 = app.R.Styleable.v5;
		public static final int m5 = app.R.Styleable.w5;
		public static final int n5 = app.R.Styleable.x5;
		public static final int o5 = app.R.Styleable.t5;
		/**
		 * Order returns briefly: p5 to u5 read G5 to L5 one for one.
		 */
		public static final int p5 = app.R.Styleable.G5;
		public static final int q5 = app.R.Styleable.H5;
		public static final int r5 = app.R.Styleable.I5;
		public static final int s5 = app.R.Styleable.J5;
		public static final int t5 = app.R.Styleable.K5;
		public static final int u5 = app.R.Styleable.L5;
		/**
		 * The array v5 shares M5. The seven ints w5 to C5 read N5 to T5 out of order, each once;
		 * for example w5 reads R5, A5 reads O5 and C5 reads N5. After them, D5 and E5 read U5 and
		 * V5 in order.
		 */
		public static final int[] v5 = app.R.Styleable.M5;
		public static final int w5 = app.R.Styleable.R5;
		public static final int x5 = app.R.Styleable.P5;
		public static final int y5 = app.R.Styleable.S5;
		public static final int z5 = app.R.Styleable.T5;
		public static final int A5 = app.R.Styleable.O5;
		public static final int B5 = app.R.Styleable.Q5;
		public static final int C5 = app.R.Styleable.N5;
		public static final int D5 = app.R.Styleable.U5;
		public static final int E5 = app.R.Styleable.V5;
		/**
		 * The array F5 shares W5. G5 and H5 read Y5 and X5 in swapped order, and I5 reads Z5.
		 */
		public static final int[] F5 = app.R.Styleable.W5;
		public static final int G5 = app.R.Styleable.Y5;
		public static final int H5 = app.R.Styleable.X5;
		public static final int I5 = app.R.Styleable.Z5;
		/**
		 * Three more shared arrays follow closely: J5, L5 and O5 refer to a6, c6 and f6, while K5,
		 * M5 and N5 read b6, d6 and e6 in order between them.
		 */
		public static final int[] J5 = app.R.Styleable.a6;
		public static final int K5 = app.R.Styleable.b6;
		public static final int[] L5 = app.R.Styleable.c6;
		public static final int M5 = app.R.Styleable.d6;
		public static final int N5 = app.R.Styleable.e6;
		public static final int[] O5 = app.R.Styleable.f6;
		public static final int P5 = app.R.Styleable.g6;
		/**
		 * Reverse order again: Q5 reads j6, R5 reads i6 and S5 reads h6. After that, the thirteen
		 * fields T5 to f6 read k6 to w6 in order.
		 */
		public static final int Q5 = app.R.Styleable.j6;
		public static final int R5 = app.R.Styleable.i6;
		public static final int S5 = app.R.Styleable.h6;
		public static final int T5 = app.R.Styleable.k6;
		public static final int U5 = app.R.Styleable.l6;
		public static final int V5 = app.R.Styleable.m6;
		public static final int W5 = app.R.Styleable.n6;
		public static final int X5 = app.R.Styleable.o6;
		public static final int Y5 = app.R.Styleable.p6;
		public static final int Z5 = app.R.Styleable.q6;
		public static final int a6 = app.R.Styleable.r6;
		public static final int b6 = app.R.Styleable.s6;
		public static final int c6 = app.R.Styleable.t6;
		public static final int d6 = app.R.Styleable.u6;
		public static final int e6 = app.R.Styleable.v6;
		public static final int f6 = app.R.Styleable.w6;
		/**
		 * The array g6 shares x6. h6 then reads B6, while i6, j6 and k6 read y6, z6 and A6 and l6
		 * reads C6, so h6 alone breaks the order in this group.
		 */
		public static final int[] g6 = app.R.Styleable.x6;
		public static final int h6 = app.R.Styleable.B6;
		public static final int i6 = app.R.Styleable.y6;
		public static final int j6 = app.R.Styleable.z6;
		public static final int k6 = app.R.Styleable.A6;
		public static final int l6 = app.R.Styleable.C6;
		/**
		 * The array m6 shares D6, and n6 to s6 read H6, E6, I6, J6, G6 and F6, so the six sources
		 * E6 to J6 are each read once in a shuffled order.
		 */
		public static final int[] m6 = app.R.Styleable.D6;
		public static final int n6 = app.R.Styleable.H6;
		public static final int o6 = app.R.Styleable.E6;
		public static final int p6 = app.R.Styleable.I6;
		public static final int q6 = app.R.Styleable.J6;
		public static final int r6 = app.R.Styleable.G6;
		public static final int s6 = app.R.Styleable.F6;
		/**
		 * The arrays t6 and v6 share K6 and M6, and u6 reads L6. Then w6 and x6 read O6 and N6,
		 * swapped, and y6 to J6 read P6 to a7 in order.
		 */
		public static final int[] t6 = app.R.Styleable.K6;
		public static final int u6 = app.R.Styleable.L6;
		public static final int[] v6 = app.R.Styleable.M6;
		public static final int w6 = app.R.Styleable.O6;
		public static final int x6 = app.R.Styleable.N6;
		public static final int y6 = app.R.Styleable.P6;
		public static final int z6 = app.R.Styleable.Q6;
		public static final int A6 = app.R.Styleable.R6;
		public static final int B6 = app.R.Styleable.S6;
		public static final int C6 = app.R.Styleable.T6;
		public static final int D6 = app.R.Styleable.U6;
		public static final int E6 = app.R.Styleable.V6;
		public static final int F6 = app.R.Styleable.W6;
		public static final int G6 = app.R.Styleable.X6;
		public static final int H6 = app.R.Styleable.Y6;
		public static final int I6 = app.R.Styleable.Z6;
		public static final int J6 = app.R.Styleable.a7;
		/**
		 * The array K6 shares b7. The eleven ints L6 to V6 read c7 to m7 in a shuffled order, each
		 * once; for example L6 reads m7 and T6 reads c7.
		 */
		public static final int[] K6 = app.R.Styleable.b7;
		public static final int L6 = app.R.Styleable.m7;
		public static final int M6 = app.R.Styleable.i7;
		public static final int N6 = app.R.Styleable.j7;
		public static final int O6 = app.R.Styleable.k7;
		public static final int P6 = app.R.Styleable.l7;
		public static final int Q6 = app.R.Styleable.f7;
		public static final int R6 = app.R.Styleable.g7;
		public static final int S6 = app.R.Styleable.h7;
		public static final int T6 = app.R.Styleable.c7;
		public static final int U6 = app.R.Styleable.e7;
		public static final int V6 = app.R.Styleable.d7;
		/**
		 * W6 reads o7 and X6 reads q7, each stepping past one name, then the array Y6 shares s7.
		 * From Z6, which reads t7, the run goes in order until m7, which reads G7.
		 */
		public static final int W6 = app.R.Styleable.o7;
		public static final int X6 = app.R.Styleable.q7;
		public static final int[] Y6 = app.R.Styleable.s7;
		public static final int Z6 = app.R.Styleable.t7;
		public static final int a7 = app.R.Styleable.u7;
		public static final int b7 = app.R.Styleable.v7;
		public static final int c7 = app.R.Styleable.w7;
		public static final int d7 = app.R.Styleable.x7;
		public static final int e7 = app.R.Styleable.y7;
		public static final int f7 = app.R.Styleable.z7;
		public static final int g7 = app.R.Styleable.A7;
		public static final int h7 = app.R.Styleable.B7;
		public static final int i7 = app.R.Styleable.C7;
		public static final int j7 = app.R.Styleable.D7;
		public static final int k7 = app.R.Styleable.E7;
		public static final int l7 = app.R.Styleable.F7;
		public static final int m7 = app.R.Styleable.G7;
		/**
		 * Here n7 reads I7, one name past where the previous run would lead. o7 to B7 then
		 * continue in order from J7 to W7.
		 */
		public static final int n7 = app.R.Styleable.I7;
		public static final int o7 = app.R.Styleable.J7;
		public static final int p7 = app.R.Styleable.K7;
		public static final int q7 = app.R.Styleable.L7;
		public static final int r7 = app.R.Styleable.M7;
		public static final int s7 = app.R.Styleable.N7;
		public static final int t7 = app.R.Styleable.O7;
		public static final int u7 = app.R.Styleable.P7;
		public static final int v7 = app.R.Styleable.Q7;
		public static final int w7 = app.R.Styleable.R7;
		public static final int x7 = app.R.Styleable.S7;
		public static final int y7 = app.R.Styleable.T7;
		public static final int z7 = app.R.Styleable.U7;
		public static final int A7 = app.R.Styleable.V7;
		public static final int B7 = app.R.Styleable.W7;
		/**
		 * The array C7 shares X7. D7 and E7 read Z7 and Y7, swapped, and F7 to H7 read a8 to c8.
		 */
		public static final int[] C7 = app.R.Styleable.X7;
		public static final int D7 = app.R.Styleable.Z7;
		public static final int E7 = app.R.Styleable.Y7;
		public static final int F7 = app.R.Styleable.a8;
		public static final int G7 = app.R.Styleable.b8;
		public static final int H7 = app.R.Styleable.c8;
		/**
		 * The arrays I7 and M7 share d8 and h8, with J7 to L7 reading e8 to g8 between them.
		 */
		public static final int[] I7 = app.R.Styleable.d8;
		public static final int J7 = app.R.Styleable.e8;
		public static final int K7 = app.R.Styleable.f8;
		public static final int L7 = app.R.Styleable.g8;
		public static final int[] M7 = app.R.Styleable.h8;
		/**
		 * The class ends with N7 reading i8, followed by a swapped pair: O7 reads k8 and P7 reads
		 * j8.
		 */
		public static final int N7 = app.R.Styleable.i8;
		public static final int O7 = app.R.Styleable.k8;
		public static final int P7 = app.R.Styleable.j8;
	}

	/**
	 * Copies int values from app.R.Attr with no renaming. Each field from a through H5 reads the
	 * source field of exactly the same name, so ResourceIds.Attr.x carries the value of
	 * app.R.Attr.x. With that one-to-one naming, a new entry only needs the matching name on both
	 * sides. Like the other classes, it holds no int[] fields here and no state beyond these
	 * copies.
	 */
	@SuppressWarnings("all")
	public static final class Attr {
		/**
		 * As with the plain ints of Styleable, this value is fixed once Attr is initialized. If
		 * app.R.Attr.a is a constant variable, the value is also inlined into any caller compiled
		 * against it.
		 */
		public static final int a = app.R.Attr.a;
		public static final int b = app.R.Attr.b;
		public static final int c = app.R.Attr.c;
		public static final int d = app.R.Attr.d;
		public static final int e = app.R.Attr.e;
		public static final int f = app.R.Attr.f;
		public static final int g = app.R.Attr.g;
		public static final int h = app.R.Attr.h;
		public static final int i = app.R.Attr.i;
		public static final int j = app.R.Attr.j;
		public static final int k = app.R.Attr.k;
		public static final int l = app.R.Attr.l;
		public static final int m = app.R.Attr.m;
		public static final int n = app.R.Attr.n;
		public static final int o = app.R.Attr.o;
		public static final int p = app.R.Attr.p;
		public static final int q = app.R.Attr.q;
		public static final int r = app.R.Attr.r;
		public static final int s = app.R.Attr.s;
		public static final int t = app.R.Attr.t;
		public static final int u = app.R.Attr.u;
		public static final int v = app.R.Attr.v;
		public static final int w = app.R.Attr.w;
		public static final int x = app.R.Attr.x;
		public static final int y = app.R.Attr.y;
		public static final int z = app.R.Attr.z;
		public static final int A = app.R.Attr.A;
		public static final int B = app.R.Attr.B;
		public static final int C = app.R.Attr.C;
		public static final int D = app.R.Attr.D;
		public static final int E = app.R.Attr.E;
		public static final int F = app.R.Attr.F;
		public static final int G = app.R.Attr.G;
		public static final int H = app.R.Attr.H;
		public static final int I = app.R.Attr.I;
		public static final int J = app.R.Attr.J;
		public static final int K = app.R.Attr.K;
		public static final int L = app.R.Attr.L;
		public static final int M = app.R.Attr.M;
		public static final int N = app.R.Attr.N;
		public static final int O = app.R.Attr.O;
		public static final int P = app.R.Attr.P;
		public static final int Q = app.R.Attr.Q;
		/**
		 * This field R obscures the imported type R inside Attr, just as in Styleable. These
		 * initializers therefore have to keep the full app.R form; rewriting any of them as
		 * R.Attr.x would not compile.
		 */
		public static final int R = app.R.Attr.R;
		public static final int S = app.R.Attr.S;
		public static final int T = app.R.Attr.T;
		public static final int U = app.R.Attr.U;
		public static final int V = app.R.Attr.V;
		public static final int W = app.R.Attr.W;
		public static final int X = app.R.Attr.X;
		public static final int Y = app.R.Attr.Y;
		public static final int Z = app.R.Attr.Z;
		/**
		 * Names with a digit suffix continue the exact match: a0 reads a0, and the same holds for
		 * the suffixes 1 to 5 through to the last field, H5.
		 */
		public static final int a0 = app.R.Attr.a0;
		public static final int b0 = app.R.Attr.b0;
		public static final int c0 = app.R.Attr.c0;
		public static final int d0 = app.R.Attr.d0;
		public static final int e0 = app.R.Attr.e0;
		public static final int f0 = app.R.Attr.f0;
		public static final int g0 = app.R.Attr.g0;
		public static final int h0 = app.R.Attr.h0;
		public static final int i0 = app.R.Attr.i0;
		public static final int j0 = app.R.Attr.j0;
		public static final int k0 = app.R.Attr.k0;
		public static final int l0 = app.R.Attr.l0;
		public static final int m0 = app.R.Attr.m0;
		public static final int n0 = app.R.Attr.n0;
		public static final int o0 = app.R.Attr.o0;
		public static final int p0 = app.R.Attr.p0;
		public static final int q0 = app.R.Attr.q0;
		public static final int r0 = app.R.Attr.r0;
		public static final int s0 = app.R.Attr.s0;
		public static final int t0 = app.R.Attr.t0;
		public static final int u0 = app.R.Attr.u0;
		public static final int v0 = app.R.Attr.v0;
		public static final int w0 = app.R.Attr.w0;
		public static final int x0 = app.R.Attr.x0;
		public static final int y0 = app.R.Attr.y0;
		public static final int z0 = app.R.Attr.z0;
		public static final int A0 = app.R.Attr.A0;
		public static final int B0 = app.R.Attr.B0;
		public static final int C0 = app.R.Attr.C0;
		public static final int D0 = app.R.Attr.D0;
		public static final int E0 = app.R.Attr.E0;
		public static final int F0 = app.R.Attr.F0;
		public static final int G0 = app.R.Attr.G0;
		public static final int H0 = app.R.Attr.H0;
		public static final int I0 = app.R.Attr.I0;
		public static final int J0 = app.R.Attr.J0;
		public static final int K0 = app.R.Attr.K0;
		public static final int L0 = app.R.Attr.L0;
		public static final int M0 = app.R.Attr.M0;
		public static final int N0 = app.R.Attr.N0;
		public static final int O0 = app.R.Attr.O0;
		public static final int P0 = app.R.Attr.P0;
		public static final int Q0 = app.R.Attr.Q0;
		public static final int R0 = app.R.Attr.R0;
		public static final int S0 = app.R.Attr.S0;
		public static final int T0 = app.R.Attr.T0;
		public static final int U0 = app.R.Attr.U0;
		public static final int V0 = app.R.Attr.V0;
		public static final int W0 = app.R.Attr.W0;
		public static final int X0 = app.R.Attr.X0;
		public static final int Y0 = app.R.Attr.Y0;
		public static final int Z0 = app.R.Attr.Z0;
		public static final int a1 = app.R.Attr.a1;
		public static final int b1 = app.R.Attr.b1;
		public static final int c1 = app.R.Attr.c1;
		public static final int d1 = app.R.Attr.d1;
		public static final int e1 = app.R.Attr.e1;
		public static final int f1 = app.R.Attr.f1;
		public static final int g1 = app.R.Attr.g1;
		public static final int h1 = app.R.Attr.h1;
		public static final int i1 = app.R.Attr.i1;
		public static final int j1 = app.R.Attr.j1;
		public static final int k1 = app.R.Attr.k1;
		public static final int l1 = app.R.Attr.l1;
		public static final int m1 = app.R.Attr.m1;
		public static final int n1 = app.R.Attr.n1;
		public static final int o1 = app.R.Attr.o1;
		public static final int p1 = app.R.Attr.p1;
		public static final int q1 = app.R.Attr.q1;
		public static final int r1 = app.R.Attr.r1;
		public static final int s1 = app.R.Attr.s1;
		public static final int t1 = app.R.Attr.t1;
		public static final int u1 = app.R.Attr.u1;
		public static final int v1 = app.R.Attr.v1;
		public static final int w1 = app.R.Attr.w1;
		public static final int x1 = app.R.Attr.x1;
		public static final int y1 = app.R.Attr.y1;
		public static final int z1 = app.R.Attr.z1;
		public static final int A1 = app.R.Attr.A1;
		public static final int B1 = app.R.Attr.B1;
		public static final int C1 = app.R.Attr.C1;
		public static final int D1 = app.R.Attr.D1;
		public static final int E1 = app.R.Attr.E1;
		public static final int F1 = app.R.Attr.F1;
		public static final int G1 = app.R.Attr.G1;
		public static final int H1 = app.R.Attr.H1;
		public static final int I1 = app.R.Attr.I1;
		public static final int J1 = app.R.Attr.J1;
		public static final int K1 = app.R.Attr.K1;
		public static final int L1 = app.R.Attr.L1;
		public static final int M1 = app.R.Attr.M1;
		public static final int N1 = app.R.Attr.N1;
		public static final int O1 = app.R.Attr.O1;
		public static final int P1 = app.R.Attr.P1;
		public static final int Q1 = app.R.Attr.Q1;
		public static final int R1 = app.R.Attr.R1;
		public static final int S1 = app.R.Attr.S1;
		public static final int T1 = app.R.Attr.T1;
		public static final int U1 = app.R.Attr.U1;
		public static final int V1 = app.R.Attr.V1;
		public static final int W1 = app.R.Attr.W1;
		public static final int X1 = app.R.Attr.X1;
		public static final int Y1 = app.R.Attr.Y1;
		public static final int Z1 = app.R.Attr.Z1;
		public static final int a2 = app.R.Attr.a2;
		public static final int b2 = app.R.Attr.b2;
		public static final int c2 = app.R.Attr.c2;
		public static final int d2 = app.R.Attr.d2;
		public static final int e2 = app.R.Attr.e2;
		public static final int f2 = app.R.Attr.f2;
		public static final int g2 = app.R.Attr.g2;
		public static final int h2 = app.R.Attr.h2;
		public static final int i2 = app.R.Attr.i2;
		public static final int j2 = app.R.Attr.j2;
		public static final int k2 = app.R.Attr.k2;
		public static final int l2 = app.R.Attr.l2;
		public static final int m2 = app.R.Attr.m2;
		public static final int n2 = app.R.Attr.n2;
		public static final int o2 = app.R.Attr.o2;
		public static final int p2 = app.R.Attr.p2;
		public static final int q2 = app.R.Attr.q2;
		public static final int r2 = app.R.Attr.r2;
		public static final int s2 = app.R.Attr.s2;
		public static final int t2 = app.R.Attr.t2;
		public static final int u2 = app.R.Attr.u2;
		public static final int v2 = app.R.Attr.v2;
		public static final int w2 = app.R.Attr.w2;
		public static final int x2 = app.R.Attr.x2;
		public static final int y2 = app.R.Attr.y2;
		public static final int z2 = app.R.Attr.z2;
		public static final int A2 = app.R.Attr.A2;
		public static final int B2 = app.R.Attr.B2;
		public static final int C2 = app.R.Attr.C2;
		public static final int D2 = app.R.Attr.D2;
		public static final int E2 = app.R.Attr.E2;
		public static final int F2 = app.R.Attr.F2;
		public static final int G2 = app.R.Attr.G2;
		public static final int H2 = app.R.Attr.H2;
		public static final int I2 = app.R.Attr.I2;
		public static final int J2 = app.R.Attr.J2;
		public static final int K2 = app.R.Attr.K2;
		public static final int L2 = app.R.Attr.L2;
		public static final int M2 = app.R.Attr.M2;
		public static final int N2 = app.R.Attr.N2;
		public static final int O2 = app.R.Attr.O2;
		public static final int P2 = app.R.Attr.P2;
		public static final int Q2 = app.R.Attr.Q2;
		public static final int R2 = app.R.Attr.R2;
		public static final int S2 = app.R.Attr.S2;
		public static final int T2 = app.R.Attr.T2;
		public static final int U2 = app.R.Attr.U2;
		public static final int V2 = app.R.Attr.V2;
		public static final int W2 = app.R.Attr.W2;
		public static final int X2 = app.R.Attr.X2;
		public static final int Y2 = app.R.Attr.Y2;
		public static final int Z2 = app.R.Attr.Z2;
		public static final int a3 = app.R.Attr.a3;
		public static final int b3 = app.R.Attr.b3;
		public static final int c3 = app.R.Attr.c3;
		public static final int d3 = app.R.Attr.d3;
		public static final int e3 = app.R.Attr.e3;
		public static final int f3 = app.R.Attr.f3;
		public static final int g3 = app.R.Attr.g3;
		public static final int h3 = app.R.Attr.h3;
		public static final int i3 = app.R.Attr.i3;
		public static final int j3 = app.R.Attr.j3;
		public static final int k3 = app.R.Attr.k3;
		public static final int l3 = app.R.Attr.l3;
		public static final int m3 = app.R.Attr.m3;
		public static final int n3 = app.R.Attr.n3;
		public static final int o3 = app.R.Attr.o3;
		public static final int p3 = app.R.Attr.p3;
		public static final int q3 = app.R.Attr.q3;
		public static final int r3 = app.R.Attr.r3;
		public static final int s3 = app.R.Attr.s3;
		public static final int t3 = app.R.Attr.t3;
		public static final int u3 = app.R.Attr.u3;
		public static final int v3 = app.R.Attr.v3;
		public static final int w3 = app.R.Attr.w3;
		public static final int x3 = app.R.Attr.x3;
		public static final int y3 = app.R.Attr.y3;
		public static final int z3 = app.R.Attr.z3;
		public static final int A3 = app.R.Attr.A3;
		public static final int B3 = app.R.Attr.B3;
		public static final int C3 = app.R.Attr.C3;
		public static final int D3 = app.R.Attr.D3;
		public static final int E3 = app.R.Attr.E3;
		public static final int F3 = app.R.Attr.F3;
		public static final int G3 = app.R.Attr.G3;
		public static final int H3 = app.R.Attr.H3;
		public static final int I3 = app.R.Attr.I3;
		public static final int J3 = app.R.Attr.J3;
		public static final int K3 = app.R.Attr.K3;
		public static final int L3 = app.R.Attr.L3;
		public static final int M3 = app.R.Attr.M3;
		public static final int N3 = app.R.Attr.N3;
		public static final int O3 = app.R.Attr.O3;
		public static final int P3 = app.R.Attr.P3;
		public static final int Q3 = app.R.Attr.Q3;
		public static final int R3 = app.R.Attr.R3;
		public static final int S3 = app.R.Attr.S3;
		public static final int T3 = app.R.Attr.T3;
		public static final int U3 = app.R.Attr.U3;
		public static final int V3 = app.R.Attr.V3;
		public static final int W3 = app.R.Attr.W3;
		public static final int X3 = app.R.Attr.X3;
		public static final int Y3 = app.R.Attr.Y3;
		public static final int Z3 = app.R.Attr.Z3;
		public static final int a4 = app.R.Attr.a4;
		public static final int b4 = app.R.Attr.b4;
		public static final int c4 = app.R.Attr.c4;
		public static final int d4 = app.R.Attr.d4;
		public static final int e4 = app.R.Attr.e4;
		public static final int f4 = app.R.Attr.f4;
		public static final int g4 = app.R.Attr.g4;
		public static final int h4 = app.R.Attr.h4;
		public static final int i4 = app.R.Attr.i4;
		public static final int j4 = app.R.Attr.j4;
		public static final int k4 = app.R.Attr.k4;
		public static final int l4 = app.R.Attr.l4;
		public static final int m4 = app.R.Attr.m4;
		public static final int n4 = app.R.Attr.n4;
		public static final int o4 = app.R.Attr.o4;
		public static final int p4 = app.R.Attr.p4;
		public static final int q4 = app.R.Attr.q4;
		public static final int r4 = app.R.Attr.r4;
		public static final int s4 = app.R.Attr.s4;
		public static final int t4 = app.R.Attr.t4;
		public static final int u4 = app.R.Attr.u4;
		public static final int v4 = app.R.Attr.v4;
		public static final int w4 = app.R.Attr.w4;
		public static final int x4 = app.R.Attr.x4;
		public static final int y4 = app.R.Attr.y4;
		public static final int z4 = app.R.Attr.z4;
		public static final int A4 = app.R.Attr.A4;
		public static final int B4 = app.R.Attr.B4;
		public static final int C4 = app.R.Attr.C4;
		public static final int D4 = app.R.Attr.D4;
		public static final int E4 = app.R.Attr.E4;
		public static final int F4 = app.R.Attr.F4;
		public static final int G4 = app.R.Attr.G4;
		public static final int H4 = app.R.Attr.H4;
		public static final int I4 = app.R.Attr.I4;
		public static final int J4 = app.R.Attr.J4;
		public static final int K4 = app.R.Attr.K4;
		public static final int L4 = app.R.Attr.L4;
		public static final int M4 = app.R.Attr.M4;
		public static final int N4 = app.R.Attr.N4;
		public static final int O4 = app.R.Attr.O4;
		public static final int P4 = app.R.Attr.P4;
		public static final int Q4 = app.R.Attr.Q4;
		public static final int R4 = app.R.Attr.R4;
		public static final int S4 = app.R.Attr.S4;
		public static final int T4 = app.R.Attr.T4;
		public static final int U4 = app.R.Attr.U4;
		public static final int V4 = app.R.Attr.V4;
		public static final int W4 = app.R.Attr.W4;
		public static final int X4 = app.R.Attr.X4;
		public static final int Y4 = app.R.Attr.Y4;
		public static final int Z4 = app.R.Attr.Z4;
		public static final int a5 = app.R.Attr.a5;
		public static final int b5 = app.R.Attr.b5;
		public static final int c5 = app.R.Attr.c5;
		public static final int d5 = app.R.Attr.d5;
		public static final int e5 = app.R.Attr.e5;
		public static final int f5 = app.R.Attr.f5;
		public static final int g5 = app.R.Attr.g5;
		public static final int h5 = app.R.Attr.h5;
		public static final int i5 = app.R.Attr.i5;
		public static final int j5 = app.R.Attr.j5;
		public static final int k5 = app.R.Attr.k5;
		public static final int l5 = app.R.Attr.l5;
		public static final int m5 = app.R.Attr.m5;
		public static final int n5 = app.R.Attr.n5;
		public static final int o5 = app.R.Attr.o5;
		public static final int p5 = app.R.Attr.p5;
		public static final int q5 = app.R.Attr.q5;
		public static final int r5 = app.R.Attr.r5;
		public static final int s5 = app.R.Attr.s5;
		public static final int t5 = app.R.Attr.t5;
		public static final int u5 = app.R.Attr.u5;
		public static final int v5 = app.R.Attr.v5;
		public static final int w5 = app.R.Attr.w5;
		public static final int x5 = app.R.Attr.x5;
		public static final int y5 = app.R.Attr.y5;
		public static final int z5 = app.R.Attr.z5;
		public static final int A5 = app.R.Attr.A5;
		public static final int B5 = app.R.Attr.B5;
		public static final int C5 = app.R.Attr.C5;
		public static final int D5 = app.R.Attr.D5;
		public static final int E5 = app.R.Attr.E5;
		public static final int F5 = app.R.Attr.F5;
		public static final int G5 = app.R.Attr.G5;
		public static final int H5 = app.R.Attr.H5;
	}

	/**
	 * Copies int values from app.R.Font. No field of this class is named R, so the imported simple
	 * name R still denotes app.R here and the shorter R.Font form compiles; adding a field called
	 * R would break every initializer in the class. The mapping has three parts: a to h read the
	 * same names, i to t read longer source names, and the rest are offset.
	 */
	@SuppressWarnings("all")
	public static final class Font {
		public static final int a = R.Font.a;
		public static final int b = R.Font.b;
		public static final int c = R.Font.c;
		public static final int d = R.Font.d;
		public static final int e = R.Font.e;
		public static final int f = R.Font.f;
		public static final int g = R.Font.g;
		public static final int h = R.Font.h;
		/**
		 * The fields i to t read source fields with long descriptive names instead of letters. The
		 * local letter gives no hint of which one it carries, so each pairing has to be kept
		 * exactly as written.
		 */
		public static final int i = R.Font.abc_font_family_body_1_material;
		public static final int j = R.Font.abc_font_family_body_2_material;
		public static final int k = R.Font.abc_font_family_button_material;
		public static final int l = R.Font.abc_font_family_caption_material;
		public static final int m = R.Font.abc_font_family_display_1_material;
		public static final int n = R.Font.abc_font_family_display_2_material;
		public static final int o = R.Font.abc_font_family_display_3_material;
		public static final int p = R.Font.abc_font_family_display_4_material;
		public static final int q = R.Font.abc_font_family_headline_material;
		public static final int r = R.Font.abc_font_family_menu_material;
		public static final int s = R.Font.abc_font_family_subhead_material;
		public static final int t = R.Font.abc_font_family_title_material;
		/**
		 * After the long names, u reads R.Font.i and each later field reads the source twelve
		 * places before it in the order a..z, A..Z. So u reads i, z reads n and N reads B, and the
		 * value of R.Font.m is found under the local name y.
		 */
		public static final int u = R.Font.i;
		public static final int v = R.Font.j;
		public static final int w = R.Font.k;
		public static final int x = R.Font.l;
		public static final int y = R.Font.m;
		public static final int z = R.Font.n;
		public static final int A = R.Font.o;
		public static final int B = R.Font.p;
		public static final int C = R.Font.q;
		public static final int D = R.Font.r;
		public static final int E = R.Font.s;
		public static final int F = R.Font.t;
		public static final int G = R.Font.u;
		public static final int H = R.Font.v;
		public static final int I = R.Font.w;
		public static final int J = R.Font.x;
		public static final int K = R.Font.y;
		public static final int L = R.Font.z;
		public static final int M = R.Font.A;
		public static final int N = R.Font.B;
		/**
		 * The gap shrinks for the last two: O reads F and P reads G, so the source moves four
		 * letters on from B while the local name moves one.
		 */
		public static final int O = R.Font.F;
		public static final int P = R.Font.G;
	}

	/**
	 * Copies int values from app.R.Color2 using the short R form, which compiles because this
	 * class declares no field named R. Fields a to B read the same names, and from C on each field
	 * reads the next letter.
	 */
	@SuppressWarnings("all")
	public static final class Color2 {
		public static final int a = R.Color2.a;
		public static final int b = R.Color2.b;
		public static final int c = R.Color2.c;
		public static final int d = R.Color2.d;
		public static final int e = R.Color2.e;
		public static final int f = R.Color2.f;
		public static final int g = R.Color2.g;
		public static final int h = R.Color2.h;
		public static final int i = R.Color2.i;
		public static final int j = R.Color2.j;
		public static final int k = R.Color2.k;
		public static final int l = R.Color2.l;
		public static final int m = R.Color2.m;
		public static final int n = R.Color2.n;
		public static final int o = R.Color2.o;
		public static final int p = R.Color2.p;
		public static final int q = R.Color2.q;
		public static final int r = R.Color2.r;
		public static final int s = R.Color2.s;
		public static final int t = R.Color2.t;
		public static final int u = R.Color2.u;
		public static final int v = R.Color2.v;
		public static final int w = R.Color2.w;
		public static final int x = R.Color2.x;
		public static final int y = R.Color2.y;
		public static final int z = R.Color2.z;
		public static final int A = R.Color2.A;
		public static final int B = R.Color2.B;
		/**
		 * From here the source is one letter ahead, ending with L reading M; for example the value
		 * of R.Color2.H is held by local G.
		 */
		public static final int C = R.Color2.D;
		public static final int D = R.Color2.E;
		public static final int E = R.Color2.F;
		public static final int F = R.Color2.G;
		public static final int G = R.Color2.H;
		public static final int H = R.Color2.I;
		public static final int I = R.Color2.J;
		public static final int J = R.Color2.K;
		public static final int K = R.Color2.L;
		public static final int L = R.Color2.M;
	}

	/**
	 * Copies five ints, a to e, from app.R.Dimension, each from the field of the same name. With
	 * no field named R in this class, the imported short name R resolves to app.R.
	 */
	@SuppressWarnings("all")
	public static final class Dimension {
		public static final int a = R.Dimension.a;
		public static final int b = R.Dimension.b;
		public static final int c = R.Dimension.c;
		public static final int d = R.Dimension.d;
		public static final int e = R.Dimension.e;
	}

	/**
	 * Copies int values from app.R.Drawable. Fields a through R0 read the same names, and from S0
	 * on each field reads the next name in the sequence. Because a field named R is declared
	 * below, the full app.R form is needed throughout this class.
	 */
	@SuppressWarnings("all")
	public static final class Drawable {
		public static final int a = app.R.Drawable.a;
		public static final int b = app.R.Drawable.b;
		public static final int c = app.R.Drawable.c;
		public static final int d = app.R.Drawable.d;
		public static final int e = app.R.Drawable.e;
		public static final int f = app.R.Drawable.f;
		public static final int g = app.R.Drawable.g;
		public static final int h = app.R.Drawable.h;
		public static final int i = app.R.Drawable.i;
		public static final int j = app.R.Drawable.j;
		public static final int k = app.R.Drawable.k;
		public static final int l = app.R.Drawable.l;
		public static final int m = app.R.Drawable.m;
		public static final int n = app.R.Drawable.n;
		public static final int o = app.R.Drawable.o;
		public static final int p = app.R.Drawable.p;
		public static final int q = app.R.Drawable.q;
		public static final int r = app.R.Drawable.r;
		public static final int s = app.R.Drawable.s;
		public static final int t = app.R.Drawable.t;
		public static final int u = app.R.Drawable.u;
		public static final int v = app.R.Drawable.v;
		public static final int w = app.R.Drawable.w;
		public static final int x = app.R.Drawable.x;
		public static final int y = app.R.Drawable.y;
		public static final int z = app.R.Drawable.z;
		public static final int A = app.R.Drawable.A;
		public static final int B = app.R.Drawable.B;
		public static final int C = app.R.Drawable.C;
		public static final int D = app.R.Drawable.D;
		public static final int E = app.R.Drawable.E;
		public static final int F = app.R.Drawable.F;
		public static final int G = app.R.Drawable.G;
		public static final int H = app.R.Drawable.H;
		public static final int I = app.R.Drawable.I;
		public static final int J = app.R.Drawable.J;
		public static final int K = app.R.Drawable.K;
		public static final int L = app.R.Drawable.L;
		public static final int M = app.R.Drawable.M;
		public static final int N = app.R.Drawable.N;
		public static final int O = app.R.Drawable.O;
		public static final int P = app.R.Drawable.P;
		public static final int Q = app.R.Drawable.Q;
		/**
		 * Same obscuring as in Styleable: because of this field, writing R.Drawable.x inside
		 * Drawable would refer to this int and fail to compile.
		 */
		public static final int R = app.R.Drawable.R;
		public static final int S = app.R.Drawable.S;
		public static final int T = app.R.Drawable.T;
		public static final int U = app.R.Drawable.U;
		public static final int V = app.R.Drawable.V;
		public static final int W = app.R.Drawable.W;
		public static final int X = app.R.Drawable.X;
		public static final int Y = app.R.Drawable.Y;
		public static final int Z = app.R.Drawable.Z;
		public static final int a0 = app.R.Drawable.a0;
		public static final int b0 = app.R.Drawable.b0;
		public static final int c0 = app.R.Drawable.c0;
		public static final int d0 = app.R.Drawable.d0;
		public static final int e0 = app.R.Drawable.e0;
		public static final int f0 = app.R.Drawable.f0;
		public static final int g0 = app.R.Drawable.g0;
		public static final int h0 = app.R.Drawable.h0;
		public static final int i0 = app.R.Drawable.i0;
		public static final int j0 = app.R.Drawable.j0;
		public static final int k0 = app.R.Drawable.k0;
		public static final int l0 = app.R.Drawable.l0;
		public static final int m0 = app.R.Drawable.m0;
		public static final int n0 = app.R.Drawable.n0;
		public static final int o0 = app.R.Drawable.o0;
		public static final int p0 = app.R.Drawable.p0;
		public static final int q0 = app.R.Drawable.q0;
		public static final int r0 = app.R.Drawable.r0;
		public static final int s0 = app.R.Drawable.s0;
		public static final int t0 = app.R.Drawable.t0;
		public static final int u0 = app.R.Drawable.u0;
		public static final int v0 = app.R.Drawable.v0;
		public static final int w0 = app.R.Drawable.w0;
		public static final int x0 = app.R.Drawable.x0;
		public static final int y0 = app.R.Drawable.y0;
		public static final int z0 = app.R.Drawable.z0;
		public static final int A0 = app.R.Drawable.A0;
		public static final int B0 = app.R.Drawable.B0;
		public static final int C0 = app.R.Drawable.C0;
		public static final int D0 = app.R.Drawable.D0;
		public static final int E0 = app.R.Drawable.E0;
		public static final int F0 = app.R.Drawable.F0;
		public static final int G0 = app.R.Drawable.G0;
		public static final int H0 = app.R.Drawable.H0;
		public static final int I0 = app.R.Drawable.I0;
		public static final int J0 = app.R.Drawable.J0;
		public static final int K0 = app.R.Drawable.K0;
		public static final int L0 = app.R.Drawable.L0;
		public static final int M0 = app.R.Drawable.M0;
		public static final int N0 = app.R.Drawable.N0;
		public static final int O0 = app.R.Drawable.O0;
		public static final int P0 = app.R.Drawable.P0;
		public static final int Q0 = app.R.Drawable.Q0;
		public static final int R0 = app.R.Drawable.R0;
		/**
		 * The direct match ends here. S0 reads T0, and the shift runs on to a1, which reads b1,
		 * crossing into the 1 suffix at Z0, which reads a1. For example the value of
		 * app.R.Drawable.W0 is held by local V0.
		 */
		public static final int S0 = app.R.Drawable.T0;
		public static final int T0 = app.R.Drawable.U0;
		public static final int U0 = app.R.Drawable.V0;
		public static final int V0 = app.R.Drawable.W0;
		public static final int W0 = app.R.Drawable.X0;
		public static final int X0 = app.R.Drawable.Y0;
		public static final int Y0 = app.R.Drawable.Z0;
		public static final int Z0 = app.R.Drawable.a1;
		public static final int a1 = app.R.Drawable.b1;
	}

	/**
	 * Copies int values from app.R.Integer, each field from a to T0 reading the source of the same
	 * name. Naming this class Integer hides java.lang.Integer everywhere inside ResourceIds: code
	 * added in this file that means the library class must write java.lang.Integer in full, and
	 * Integer.valueOf written here would look for a method on this nested class and fail to
	 * compile. Outside ResourceIds the usual meaning is unaffected unless this class is imported
	 * by its simple name.
	 */
	@SuppressWarnings("all")
	public static final class Integer {
		/**
		 * The declared type is the primitive keyword int, so the nested class named Integer has no
		 * effect on these field types.
		 */
		public static final int a = app.R.Integer.a;
		public static final int b = app.R.Integer.b;
		public static final int c = app.R.Integer.c;
		public static final int d = app.R.Integer.d;
		public static final int e = app.R.Integer.e;
		public static final int f = app.R.Integer.f;
		public static final int g = app.R.Integer.g;
		public static final int h = app.R.Integer.h;
		public static final int i = app.R.Integer.i;
		public static final int j = app.R.Integer.j;
		public static final int k = app.R.Integer.k;
		public static final int l = app.R.Integer.l;
		public static final int m = app.R.Integer.m;
		public static final int n = app.R.Integer.n;
		public static final int o = app.R.Integer.o;
		public static final int p = app.R.Integer.p;
		public static final int q = app.R.Integer.q;
		public static final int r = app.R.Integer.r;
		public static final int s = app.R.Integer.s;
		public static final int t = app.R.Integer.t;
		public static final int u = app.R.Integer.u;
		public static final int v = app.R.Integer.v;
		public static final int w = app.R.Integer.w;
		public static final int x = app.R.Integer.x;
		public static final int y = app.R.Integer.y;
		public static final int z = app.R.Integer.z;
		public static final int A = app.R.Integer.A;
		public static final int B = app.R.Integer.B;
		public static final int C = app.R.Integer.C;
		public static final int D = app.R.Integer.D;
		public static final int E = app.R.Integer.E;
		public static final int F = app.R.Integer.F;
		public static final int G = app.R.Integer.G;
		public static final int H = app.R.Integer.H;
		public static final int I = app.R.Integer.I;
		public static final int J = app.R.Integer.J;
		public static final int K = app.R.Integer.K;
		public static final int L = app.R.Integer.L;
		public static final int M = app.R.Integer.M;
		public static final int N = app.R.Integer.N;
		public static final int O = app.R.Integer.O;
		public static final int P = app.R.Integer.P;
		public static final int Q = app.R.Integer.Q;
		/**
		 * As in Attr, this field R obscures the imported type inside the class body, which is why
		 * every line here keeps the full app.R form.
		 */
		public static final int R = app.R.Integer.R;
		public static final int S = app.R.Integer.S;
		public static final int T = app.R.Integer.T;
		public static final int U = app.R.Integer.U;
		public static final int V = app.R.Integer.V;
		public static final int W = app.R.Integer.W;
		public static final int X = app.R.Integer.X;
		public static final int Y = app.R.Integer.Y;
		public static final int Z = app.R.Integer.Z;
		public static final int a0 = app.R.Integer.a0;
		public static final int b0 = app.R.Integer.b0;
		public static final int c0 = app.R.Integer.c0;
		public static final int d0 = app.R.Integer.d0;
		public static final int e0 = app.R.Integer.e0;
		public static final int f0 = app.R.Integer.f0;
		public static final int g0 = app.R.Integer.g0;
		public static final int h0 = app.R.Integer.h0;
		public static final int i0 = app.R.Integer.i0;
		public static final int j0 = app.R.Integer.j0;
		public static final int k0 = app.R.Integer.k0;
		public static final int l0 = app.R.Integer.l0;
		public static final int m0 = app.R.Integer.m0;
		public static final int n0 = app.R.Integer.n0;
		public static final int o0 = app.R.Integer.o0;
		public static final int p0 = app.R.Integer.p0;
		public static final int q0 = app.R.Integer.q0;
		public static final int r0 = app.R.Integer.r0;
		public static final int s0 = app.R.Integer.s0;
		public static final int t0 = app.R.Integer.t0;
		public static final int u0 = app.R.Integer.u0;
		public static final int v0 = app.R.Integer.v0;
		public static final int w0 = app.R.Integer.w0;
		public static final int x0 = app.R.Integer.x0;
		public static final int y0 = app.R.Integer.y0;
		public static final int z0 = app.R.Integer.z0;
		public static final int A0 = app.R.Integer.A0;
		public static final int B0 = app.R.Integer.B0;
		public static final int C0 = app.R.Integer.C0;
		public static final int D0 = app.R.Integer.D0;
		public static final int E0 = app.R.Integer.E0;
		public static final int F0 = app.R.Integer.F0;
		public static final int G0 = app.R.Integer.G0;
		public static final int H0 = app.R.Integer.H0;
		public static final int I0 = app.R.Integer.I0;
		public static final int J0 = app.R.Integer.J0;
		public static final int K0 = app.R.Integer.K0;
		public static final int L0 = app.R.Integer.L0;
		public static final int M0 = app.R.Integer.M0;
		public static final int N0 = app.R.Integer.N0;
		public static final int O0 = app.R.Integer.O0;
		public static final int P0 = app.R.Integer.P0;
		public static final int Q0 = app.R.Integer.Q0;
		public static final int R0 = app.R.Integer.R0;
		public static final int S0 = app.R.Integer.S0;
		public static final int T0 = app.R.Integer.T0;
	}

	/**
	 * Copies int values from app.R.Layout. Fields a through M0 read the same names, and from N0 on
	 * each field reads the source two names later in the sequence. The class declares a field R,
	 * so every initializer spells app.R in full.
	 */
	@SuppressWarnings("all")
	public static final class Layout {
		public static final int a = app.R.Layout.a;
		public static final int b = app.R.Layout.b;
		public static final int c = app.R.Layout.c;
		public static final int d = app.R.Layout.d;
		public static final int e = app.R.Layout.e;
		public static final int f = app.R.Layout.f;
		public static final int g = app.R.Layout.g;
		public static final int h = app.R.Layout.h;
		public static final int i = app.R.Layout.i;
		public static final int j = app.R.Layout.j;
		public static final int k = app.R.Layout.k;
		public static final int l = app.R.Layout.l;
		public static final int m = app.R.Layout.m;
		public static final int n = app.R.Layout.n;
		public static final int o = app.R.Layout.o;
		public static final int p = app.R.Layout.p;
		public static final int q = app.R.Layout.q;
		public static final int r = app.R.Layout.r;
		public static final int s = app.R.Layout.s;
		public static final int t = app.R.Layout.t;
		public static final int u = app.R.Layout.u;
		public static final int v = app.R.Layout.v;
		public static final int w = app.R.Layout.w;
		public static final int x = app.R.Layout.x;
		public static final int y = app.R.Layout.y;
		public static final int z = app.R.Layout.z;
		public static final int A = app.R.Layout.A;
		public static final int B = app.R.Layout.B;
		public static final int C = app.R.Layout.C;
		public static final int D = app.R.Layout.D;
		public static final int E = app.R.Layout.E;
		public static final int F = app.R.Layout.F;
		public static final int G = app.R.Layout.G;
		public static final int H = app.R.Layout.H;
		public static final int I = app.R.Layout.I;
		public static final int J = app.R.Layout.J;
		public static final int K = app.R.Layout.K;
		public static final int L = app.R.Layout.L;
		public static final int M = app.R.Layout.M;
		public static final int N = app.R.Layout.N;
		public static final int O = app.R.Layout.O;
		public static final int P = app.R.Layout.P;
		public static final int Q = app.R.Layout.Q;
		public static final int R = app.R.Layout.R;
		public static final int S = app.R.Layout.S;
		public static final int T = app.R.Layout.T;
		public static final int U = app.R.Layout.U;
		public static final int V = app.R.Layout.V;
		public static final int W = app.R.Layout.W;
		public static final int X = app.R.Layout.X;
		public static final int Y = app.R.Layout.Y;
		public static final int Z = app.R.Layout.Z;
		public static final int a0 = app.R.Layout.a0;
		public static final int b0 = app.R.Layout.b0;
		public static final int c0 = app.R.Layout.c0;
		public static final int d0 = app.R.Layout.d0;
		public static final int e0 = app.R.Layout.e0;
		public static final int f0 = app.R.Layout.f0;
		public static final int g0 = app.R.Layout.g0;
		public static final int h0 = app.R.Layout.h0;
		public static final int i0 = app.R.Layout.i0;
		public static final int j0 = app.R.Layout.j0;
		public static final int k0 = app.R.Layout.k0;
		public static final int l0 = app.R.Layout.l0;
		public static final int m0 = app.R.Layout.m0;
		public static final int n0 = app.R.Layout.n0;
		public static final int o0 = app.R.Layout.o0;
		public static final int p0 = app.R.Layout.p0;
		public static final int q0 = app.R.Layout.q0;
		public static final int r0 = app.R.Layout.r0;
		public static final int s0 = app.R.Layout.s0;
		public static final int t0 = app.R.Layout.t0;
		public static final int u0 = app.R.Layout.u0;
		public static final int v0 = app.R.Layout.v0;
		public static final int w0 = app.R.Layout.w0;
		public static final int x0 = app.R.Layout.x0;
		public static final int y0 = app.R.Layout.y0;
		public static final int z0 = app.R.Layout.z0;
		public static final int A0 = app.R.Layout.A0;
		public static final int B0 = app.R.Layout.B0;
		public static final int C0 = app.R.Layout.C0;
		public static final int D0 = app.R.Layout.D0;
		public static final int E0 = app.R.Layout.E0;
		public static final int F0 = app.R.Layout.F0;
		public static final int G0 = app.R.Layout.G0;
		public static final int H0 = app.R.Layout.H0;
		public static final int I0 = app.R.Layout.I0;
		public static final int J0 = app.R.Layout.J0;
		public static final int K0 = app.R.Layout.K0;
		public static final int L0 = app.R.Layout.L0;
		public static final int M0 = app.R.Layout.M0;
		/**
		 * From here the source runs two ahead: N0 reads P0, Z0 reads b1, and j1, the last field,
		 * reads l1. For example the value of app.R.Layout.a1 is held by local Y0.
		 */
		public static final int N0 = app.R.Layout.P0;
		public static final int O0 = app.R.Layout.Q0;
		public static final int P0 = app.R.Layout.R0;
		public static final int Q0 = app.R.Layout.S0;
		public static final int R0 = app.R.Layout.T0;
		public static final int S0 = app.R.Layout.U0;
		public static final int T0 = app.R.Layout.V0;
		public static final int U0 = app.R.Layout.W0;
		public static final int V0 = app.R.Layout.X0;
		public static final int W0 = app.R.Layout.Y0;
		public static final int X0 = app.R.Layout.Z0;
		public static final int Y0 = app.R.Layout.a1;
		public static final int Z0 = app.R.Layout.b1;
		public static final int a1 = app.R.Layout.c1;
		public static final int b1 = app.R.Layout.d1;
		public static final int c1 = app.R.Layout.e1;
		public static final int d1 = app.R.Layout.f1;
		public static final int e1 = app.R.Layout.g1;
		public static final int f1 = app.R.Layout.h1;
		public static final int g1 = app.R.Layout.i1;
		public static final int h1 = app.R.Layout.j1;
		public static final int i1 = app.R.Layout.k1;
		public static final int j1 = app.R.Layout.l1;
	}

	/**
	 * Copies int values from app.R.Id through a mapping whose offset changes several times, with
	 * one long descriptive source name among the letters. The class declares a field R, so the
	 * full app.R form is used throughout.
	 */
	@SuppressWarnings("all")
	public static final class Id {
		public static final int a = app.R.Id.a;
		public static final int b = app.R.Id.b;
		public static final int c = app.R.Id.c;
		public static final int d = app.R.Id.d;
		public static final int e = app.R.Id.e;
		public static final int f = app.R.Id.f;
		public static final int g = app.R.Id.g;
		/**
		 * h reads a long descriptive source name rather than a letter. From i onward each field
		 * reads the letter before its own name, so i reads h and A reads z, and B reads A.
		 */
		public static final int h = app.R.Id.abc_input_method_navigation_guard;
		public static final int i = app.R.Id.h;
		public static final int j = app.R.Id.i;
		public static final int k = app.R.Id.j;
		public static final int l = app.R.Id.k;
		public static final int m = app.R.Id.l;
		public static final int n = app.R.Id.m;
		public static final int o = app.R.Id.n;
		public static final int p = app.R.Id.o;
		public static final int q = app.R.Id.p;
		public static final int r = app.R.Id.q;
		public static final int s = app.R.Id.r;
		public static final int t = app.R.Id.s;
		public static final int u = app.R.Id.t;
		public static final int v = app.R.Id.u;
		public static final int w = app.R.Id.v;
		public static final int x = app.R.Id.w;
		public static final int y = app.R.Id.x;
		public static final int z = app.R.Id.y;
		public static final int A = app.R.Id.z;
		public static final int B = app.R.Id.A;
		/**
		 * The match realigns briefly: C and D read their own names, and then E to L read F to M,
		 * one letter ahead.
		 */
		public static final int C = app.R.Id.C;
		public static final int D = app.R.Id.D;
		public static final int E = app.R.Id.F;
		public static final int F = app.R.Id.G;
		public static final int G = app.R.Id.H;
		public static final int H = app.R.Id.I;
		public static final int I = app.R.Id.J;
		public static final int J = app.R.Id.K;
		public static final int K = app.R.Id.L;
		public static final int L = app.R.Id.M;
		/**
		 * A larger jump follows. Counting places in the sequence a..z, A..Z, a0..Z0 from a as 0, M
		 * reads X and each field through x0 sits eleven places before its source. For example M is
		 * place 38 and reads X, place 49, and P reads a0.
		 */
		public static final int M = app.R.Id.X;
		public static final int N = app.R.Id.Y;
		public static final int O = app.R.Id.Z;
		public static final int P = app.R.Id.a0;
		public static final int Q = app.R.Id.b0;
		/**
		 * Because this int is named R, an expression such as R.Id.a anywhere in this class body
		 * would be read as a member access on an int and rejected by the compiler.
		 */
		public static final int R = app.R.Id.c0;
		public static final int S = app.R.Id.d0;
		public static final int T = app.R.Id.e0;
		public static final int U = app.R.Id.f0;
		public static final int V = app.R.Id.g0;
		public static final int W = app.R.Id.h0;
		public static final int X = app.R.Id.i0;
		public static final int Y = app.R.Id.j0;
		public static final int Z = app.R.Id.k0;
		public static final int a0 = app.R.Id.l0;
		public static final int b0 = app.R.Id.m0;
		public static final int c0 = app.R.Id.n0;
		public static final int d0 = app.R.Id.o0;
		public static final int e0 = app.R.Id.p0;
		public static final int f0 = app.R.Id.q0;
		public static final int g0 = app.R.Id.r0;
		public static final int h0 = app.R.Id.s0;
		public static final int i0 = app.R.Id.t0;
		public static final int j0 = app.R.Id.u0;
		public static final int k0 = app.R.Id.v0;
		public static final int l0 = app.R.Id.w0;
		public static final int m0 = app.R.Id.x0;
		public static final int n0 = app.R.Id.y0;
		public static final int o0 = app.R.Id.z0;
		public static final int p0 = app.R.Id.A0;
		public static final int q0 = app.R.Id.B0;
		public static final int r0 = app.R.Id.C0;
		public static final int s0 = app.R.Id.D0;
		public static final int t0 = app.R.Id.E0;
		public static final int u0 = app.R.Id.F0;
		public static final int v0 = app.R.Id.G0;
		public static final int w0 = app.R.Id.H0;
		public static final int x0 = app.R.Id.I0;
		/**
		 * The offset grows by one here. y0 is place 76 and reads K0, place 88, and each field
		 * after it reads the next source, ending with F0 reading R0.
		 */
		public static final int y0 = app.R.Id.K0;
		public static final int z0 = app.R.Id.L0;
		public static final int A0 = app.R.Id.M0;
		public static final int B0 = app.R.Id.N0;
		public static final int C0 = app.R.Id.O0;
		public static final int D0 = app.R.Id.P0;
		public static final int E0 = app.R.Id.Q0;
		public static final int F0 = app.R.Id.R0;
	}

	/**
	 * Copies three ints, a to c, from app.R.Animation under the same names. The short R form works
	 * because no field in this class is named R.
	 */
	@SuppressWarnings("all")
	public static final class Animation {
		public static final int a = R.Animation.a;
		public static final int b = R.Animation.b;
		public static final int c = R.Animation.c;
	}

	/**
	 * Copies int values from app.R.Menu, each field from a through l4 reading the source of the
	 * same name, so a local name can be used directly as the source name. The class declares a
	 * field R, which is why every initializer spells app.R in full.
	 */
	@SuppressWarnings("all")
	public static final class Menu {
		public static final int a = app.R.Menu.a;
		public static final int b = app.R.Menu.b;
		public static final int c = app.R.Menu.c;
		public static final int d = app.R.Menu.d;
		public static final int e = app.R.Menu.e;
		public static final int f = app.R.Menu.f;
		public static final int g = app.R.Menu.g;
		public static final int h = app.R.Menu.h;
		public static final int i = app.R.Menu.i;
		public static final int j = app.R.Menu.j;
		public static final int k = app.R.Menu.k;
		public static final int l = app.R.Menu.l;
		public static final int m = app.R.Menu.m;
		public static final int n = app.R.Menu.n;
		public static final int o = app.R.Menu.o;
		public static final int p = app.R.Menu.p;
		public static final int q = app.R.Menu.q;
		public static final int r = app.R.Menu.r;
		public static final int s = app.R.Menu.s;
		public static final int t = app.R.Menu.t;
		public static final int u = app.R.Menu.u;
		public static final int v = app.R.Menu.v;
		public static final int w = app.R.Menu.w;
		public static final int x = app.R.Menu.x;
		public static final int y = app.R.Menu.y;
		public static final int z = app.R.Menu.z;
		public static final int A = app.R.Menu.A;
		public static final int B = app.R.Menu.B;
		public static final int C = app.R.Menu.C;
		public static final int D = app.R.Menu.D;
		public static final int E = app.R.Menu.E;
		public static final int F = app.R.Menu.F;
		public static final int G = app.R.Menu.G;
		public static final int H = app.R.Menu.H;
		public static final int I = app.R.Menu.I;
		public static final int J = app.R.Menu.J;
		public static final int K = app.R.Menu.K;
		public static final int L = app.R.Menu.L;
		public static final int M = app.R.Menu.M;
		public static final int N = app.R.Menu.N;
		public static final int O = app.R.Menu.O;
		public static final int P = app.R.Menu.P;
		public static final int Q = app.R.Menu.Q;
		/**
		 * The field R obscures the imported type within Menu's whole body, including the lines
		 * above it. Rewriting any initializer to the short R.Menu form would therefore fail to
		 * compile.
		 */
		public static final int R = app.R.Menu.R;
		public static final int S = app.R.Menu.S;
		public static final int T = app.R.Menu.T;
		public static final int U = app.R.Menu.U;
		public static final int V = app.R.Menu.V;
		public static final int W = app.R.Menu.W;
		public static final int X = app.R.Menu.X;
		public static final int Y = app.R.Menu.Y;
		public static final int Z = app.R.Menu.Z;
		/**
		 * Suffixed names keep the exact match: a0 reads a0, and every later suffix group up to 4
		 * follows the same rule.
		 */
		public static final int a0 = app.R.Menu.a0;
		public static final int b0 = app.R.Menu.b0;
		public static final int c0 = app.R.Menu.c0;
		public static final int d0 = app.R.Menu.d0;
		public static final int e0 = app.R.Menu.e0;
		public static final int f0 = app.R.Menu.f0;
		public static final int g0 = app.R.Menu.g0;
		public static final int h0 = app.R.Menu.h0;
		public static final int i0 = app.R.Menu.i0;
		public static final int j0 = app.R.Menu.j0;
		public static final int k0 = app.R.Menu.k0;
		public static final int l0 = app.R.Menu.l0;
		public static final int m0 = app.R.Menu.m0;
		public static final int n0 = app.R.Menu.n0;
		public static final int o0 = app.R.Menu.o0;
		public static final int p0 = app.R.Menu.p0;
		public static final int q0 = app.R.Menu.q0;
		public static final int r0 = app.R.Menu.r0;
		public static final int s0 = app.R.Menu.s0;
		public static final int t0 = app.R.Menu.t0;
		public static final int u0 = app.R.Menu.u0;
		public static final int v0 = app.R.Menu.v0;
		public static final int w0 = app.R.Menu.w0;
		public static final int x0 = app.R.Menu.x0;
		public static final int y0 = app.R.Menu.y0;
		public static final int z0 = app.R.Menu.z0;
		public static final int A0 = app.R.Menu.A0;
		public static final int B0 = app.R.Menu.B0;
		public static final int C0 = app.R.Menu.C0;
		public static final int D0 = app.R.Menu.D0;
		public static final int E0 = app.R.Menu.E0;
		public static final int F0 = app.R.Menu.F0;
		public static final int G0 = app.R.Menu.G0;
		public static final int H0 = app.R.Menu.H0;
		public static final int I0 = app.R.Menu.I0;
		public static final int J0 = app.R.Menu.J0;
		public static final int K0 = app.R.Menu.K0;
		public static final int L0 = app.R.Menu.L0;
		public static final int M0 = app.R.Menu.M0;
		public static final int N0 = app.R.Menu.N0;
		public static final int O0 = app.R.Menu.O0;
		public static final int P0 = app.R.Menu.P0;
		public static final int Q0 = app.R.Menu.Q0;
		public static final int R0 = app.R.Menu.R0;
		public static final int S0 = app.R.Menu.S0;
		public static final int T0 = app.R.Menu.T0;
		public static final int U0 = app.R.Menu.U0;
		public static final int V0 = app.R.Menu.V0;
		public static final int W0 = app.R.Menu.W0;
		public static final int X0 = app.R.Menu.X0;
		public static final int Y0 = app.R.Menu.Y0;
		public static final int Z0 = app.R.Menu.Z0;
		public static final int a1 = app.R.Menu.a1;
		public static final int b1 = app.R.Menu.b1;
		public static final int c1 = app.R.Menu.c1;
		public static final int d1 = app.R.Menu.d1;
		public static final int e1 = app.R.Menu.e1;
		public static final int f1 = app.R.Menu.f1;
		public static final int g1 = app.R.Menu.g1;
		public static final int h1 = app.R.Menu.h1;
		public static final int i1 = app.R.Menu.i1;
		public static final int j1 = app.R.Menu.j1;
		public static final int k1 = app.R.Menu.k1;
		public static final int l1 = app.R.Menu.l1;
		public static final int m1 = app.R.Menu.m1;
		public static final int n1 = app.R.Menu.n1;
		public static final int o1 = app.R.Menu.o1;
		public static final int p1 = app.R.Menu.p1;
		public static final int q1 = app.R.Menu.q1;
		public static final int r1 = app.R.Menu.r1;
		public static final int s1 = app.R.Menu.s1;
		public static final int t1 = app.R.Menu.t1;
		public static final int u1 = app.R.Menu.u1;
		public static final int v1 = app.R.Menu.v1;
		public static final int w1 = app.R.Menu.w1;
		public static final int x1 = app.R.Menu.x1;
		public static final int y1 = app.R.Menu.y1;
		public static final int z1 = app.R.Menu.z1;
		public static final int A1 = app.R.Menu.A1;
		public static final int B1 = app.R.Menu.B1;
		public static final int C1 = app.R.Menu.C1;
		public static final int D1 = app.R.Menu.D1;
		public static final int E1 = app.R.Menu.E1;
		public static final int F1 = app.R.Menu.F1;
		public static final int G1 = app.R.Menu.G1;
		public static final int H1 = app.R.Menu.H1;
		public static final int I1 = app.R.Menu.I1;
		public static final int J1 = app.R.Menu.J1;
		public static final int K1 = app.R.Menu.K1;
		public static final int L1 = app.R.Menu.L1;
		public static final int M1 = app.R.Menu.M1;
		public static final int N1 = app.R.Menu.N1;
		public static final int O1 = app.R.Menu.O1;
		public static final int P1 = app.R.Menu.P1;
		public static final int Q1 = app.R.Menu.Q1;
		public static final int R1 = app.R.Menu.R1;
		public static final int S1 = app.R.Menu.S1;
		public static final int T1 = app.R.Menu.T1;
		public static final int U1 = app.R.Menu.U1;
		public static final int V1 = app.R.Menu.V1;
		public static final int W1 = app.R.Menu.W1;
		public static final int X1 = app.R.Menu.X1;
		public static final int Y1 = app.R.Menu.Y1;
		public static final int Z1 = app.R.Menu.Z1;
		public static final int a2 = app.R.Menu.a2;
		public static final int b2 = app.R.Menu.b2;
		public static final int c2 = app.R.Menu.c2;
		public static final int d2 = app.R.Menu.d2;
		public static final int e2 = app.R.Menu.e2;
		public static final int f2 = app.R.Menu.f2;
		public static final int g2 = app.R.Menu.g2;
		public static final int h2 = app.R.Menu.h2;
		public static final int i2 = app.R.Menu.i2;
		public static final int j2 = app.R.Menu.j2;
		public static final int k2 = app.R.Menu.k2;
		public static final int l2 = app.R.Menu.l2;
		public static final int m2 = app.R.Menu.m2;
		public static final int n2 = app.R.Menu.n2;
		public static final int o2 = app.R.Menu.o2;
		public static final int p2 = app.R.Menu.p2;
		public static final int q2 = app.R.Menu.q2;
		public static final int r2 = app.R.Menu.r2;
		public static final int s2 = app.R.Menu.s2;
		public static final int t2 = app.R.Menu.t2;
		public static final int u2 = app.R.Menu.u2;
		public static final int v2 = app.R.Menu.v2;
		public static final int w2 = app.R.Menu.w2;
		public static final int x2 = app.R.Menu.x2;
		public static final int y2 = app.R.Menu.y2;
		public static final int z2 = app.R.Menu.z2;
		public static final int A2 = app.R.Menu.A2;
		public static final int B2 = app.R.Menu.B2;
		public static final int C2 = app.R.Menu.C2;
		public static final int D2 = app.R.Menu.D2;
		public static final int E2 = app.R.Menu.E2;
		public static final int F2 = app.R.Menu.F2;
		public static final int G2 = app.R.Menu.G2;
		public static final int H2 = app.R.Menu.H2;
		public static final int I2 = app.R.Menu.I2;
		public static final int J2 = app.R.Menu.J2;
		public static final int K2 = app.R.Menu.K2;
		public static final int L2 = app.R.Menu.L2;
		public static final int M2 = app.R.Menu.M2;
		public static final int N2 = app.R.Menu.N2;
		public static final int O2 = app.R.Menu.O2;
		public static final int P2 = app.R.Menu.P2;
		public static final int Q2 = app.R.Menu.Q2;
		public static final int R2 = app.R.Menu.R2;
		public static final int S2 = app.R.Menu.S2;
		public static final int T2 = app.R.Menu.T2;
		public static final int U2 = app.R.Menu.U2;
		public static final int V2 = app.R.Menu.V2;
		public static final int W2 = app.R.Menu.W2;
		public static final int X2 = app.R.Menu.X2;
		public static final int Y2 = app.R.Menu.Y2;
		public static final int Z2 = app.R.Menu.Z2;
		public static final int a3 = app.R.Menu.a3;
		public static final int b3 = app.R.Menu.b3;
		public static final int c3 = app.R.Menu.c3;
		public static final int d3 = app.R.Menu.d3;
		public static final int e3 = app.R.Menu.e3;
		public static final int f3 = app.R.Menu.f3;
		public static final int g3 = app.R.Menu.g3;
		public static final int h3 = app.R.Menu.h3;
		public static final int i3 = app.R.Menu.i3;
		public static final int j3 = app.R.Menu.j3;
		public static final int k3 = app.R.Menu.k3;
		public static final int l3 = app.R.Menu.l3;
		public static final int m3 = app.R.Menu.m3;
		public static final int n3 = app.R.Menu.n3;
		public static final int o3 = app.R.Menu.o3;
		public static final int p3 = app.R.Menu.p3;
		public static final int q3 = app.R.Menu.q3;
		public static final int r3 = app.R.Menu.r3;
		public static final int s3 = app.R.Menu.s3;
		public static final int t3 = app.R.Menu.t3;
		public static final int u3 = app.R.Menu.u3;
		public static final int v3 = app.R.Menu.v3;
		public static final int w3 = app.R.Menu.w3;
		public static final int x3 = app.R.Menu.x3;
		public static final int y3 = app.R.Menu.y3;
		public static final int z3 = app.R.Menu.z3;
		public static final int A3 = app.R.Menu.A3;
		public static final int B3 = app.R.Menu.B3;
		public static final int C3 = app.R.Menu.C3;
		public static final int D3 = app.R.Menu.D3;
		public static final int E3 = app.R.Menu.E3;
		public static final int F3 = app.R.Menu.F3;
		public static final int G3 = app.R.Menu.G3;
		public static final int H3 = app.R.Menu.H3;
		public static final int I3 = app.R.Menu.I3;
		public static final int J3 = app.R.Menu.J3;
		public static final int K3 = app.R.Menu.K3;
		public static final int L3 = app.R.Menu.L3;
		public static final int M3 = app.R.Menu.M3;
		public static final int N3 = app.R.Menu.N3;
		public static final int O3 = app.R.Menu.O3;
		public static final int P3 = app.R.Menu.P3;
		public static final int Q3 = app.R.Menu.Q3;
		public static final int R3 = app.R.Menu.R3;
		public static final int S3 = app.R.Menu.S3;
		public static final int T3 = app.R.Menu.T3;
		public static final int U3 = app.R.Menu.U3;
		public static final int V3 = app.R.Menu.V3;
		public static final int W3 = app.R.Menu.W3;
		public static final int X3 = app.R.Menu.X3;
		public static final int Y3 = app.R.Menu.Y3;
		public static final int Z3 = app.R.Menu.Z3;
		public static final int a4 = app.R.Menu.a4;
		public static final int b4 = app.R.Menu.b4;
		public static final int c4 = app.R.Menu.c4;
		public static final int d4 = app.R.Menu.d4;
		public static final int e4 = app.R.Menu.e4;
		public static final int f4 = app.R.Menu.f4;
		public static final int g4 = app.R.Menu.g4;
		public static final int h4 = app.R.Menu.h4;
		public static final int i4 = app.R.Menu.i4;
		public static final int j4 = app.R.Menu.j4;
		public static final int k4 = app.R.Menu.k4;
		/**
		 * l4 closes Menu. There are no int[] fields in this class, so each value here is an
		 * independent int copy rather than a shared array.
		 */
		public static final int l4 = app.R.Menu.l4;
	}

	/**
	 * Copies twelve ints, a to l, from app.R.Mipmap under the same names. With no field named R in
	 * this class, the import lets the short R form resolve to app.R.
	 */
	@SuppressWarnings("all")
	public static final class Mipmap {
		public static final int a = R.Mipmap.a;
		public static final int b = R.Mipmap.b;
		public static final int c = R.Mipmap.c;
		public static final int d = R.Mipmap.d;
		public static final int e = R.Mipmap.e;
		public static final int f = R.Mipmap.f;
		public static final int g = R.Mipmap.g;
		public static final int h = R.Mipmap.h;
		public static final int i = R.Mipmap.i;
		public static final int j = R.Mipmap.j;
		public static final int k = R.Mipmap.k;
		public static final int l = R.Mipmap.l;
	}
}
