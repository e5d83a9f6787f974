/*
 * Subclass of SingletonBase whose private constructor blocks creation from outside the class.
 */
package unnamed

class HiddenSingleton : SingletonBase {
    private constructor() : super()
}
