package com.solnevo.marelaxa;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int afterdark=0x7f020000;
        public static final int cargando=0x7f020001;
        public static final int cargandodos=0x7f020002;
        public static final int cinco=0x7f020003;
        public static final int cincob=0x7f020004;
        public static final int couldyoubeloved=0x7f020005;
        public static final int cuatro=0x7f020006;
        public static final int cuatrob=0x7f020007;
        public static final int diez=0x7f020008;
        public static final int diezb=0x7f020009;
        public static final int doce=0x7f02000a;
        public static final int doceb=0x7f02000b;
        public static final int dontthinktwice=0x7f02000c;
        public static final int dos=0x7f02000d;
        public static final int dosb=0x7f02000e;
        public static final int dreamofnautilus=0x7f02000f;
        public static final int farawayplaces=0x7f020010;
        public static final int flecha=0x7f020011;
        public static final int fondo=0x7f020012;
        public static final int icoamrelaxhi=0x7f020013;
        public static final int icoamrelaxpeque=0x7f020014;
        public static final int icon=0x7f020015;
        public static final int lovereborn=0x7f020016;
        public static final int mah=0x7f020017;
        public static final int meetingspirits=0x7f020018;
        public static final int menu1=0x7f020019;
        public static final int menu2=0x7f02001a;
        public static final int menu3=0x7f02001b;
        public static final int menuitem1=0x7f02001c;
        public static final int newicon=0x7f02001d;
        public static final int nueve=0x7f02001e;
        public static final int nueveb=0x7f02001f;
        public static final int ocho=0x7f020020;
        public static final int ochob=0x7f020021;
        public static final int once=0x7f020022;
        public static final int onceandagain=0x7f020023;
        public static final int onceb=0x7f020024;
        public static final int ontheroad=0x7f020025;
        public static final int rainforestnight=0x7f020026;
        public static final int seis=0x7f020027;
        public static final int seisb=0x7f020028;
        public static final int siete=0x7f020029;
        public static final int sieteb=0x7f02002a;
        public static final int spiritualhigh=0x7f02002b;
        public static final int thesecretplace=0x7f02002c;
        public static final int thesecretplacew=0x7f02002d;
        public static final int tres=0x7f02002e;
        public static final int tresb=0x7f02002f;
        public static final int uno=0x7f020030;
        public static final int unob=0x7f020031;
    }
    public static final class id {
        public static final int adView=0x7f050001;
        public static final int imageView1=0x7f050004;
        public static final int imagefondo=0x7f050002;
        public static final int relativeLayout1=0x7f050003;
        public static final int relativeLayoutFondo=0x7f050000;
    }
    public static final class layout {
        public static final int fondo=0x7f030000;
        public static final int main=0x7f030001;
    }
    public static final class string {
        public static final int app_name=0x7f040001;
        public static final int hello=0x7f040000;
    }
}
