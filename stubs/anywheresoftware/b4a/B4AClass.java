// Stands in for B4A's B4AClass: the base of compiled class modules, holding the instance's BA.
package anywheresoftware.b4a;

public interface B4AClass {
    abstract class ImplB4AClass implements B4AClass {
        public BA ba;
    }
}
