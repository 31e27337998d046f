/** Stand-in backend: the other generation's endpoints (BaseRespose envelope, code 100 = ok). */
package backend;

class NewApi {
    NewApi(StubServer server) {
    }
}
