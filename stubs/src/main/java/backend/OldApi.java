/** Stand-in backend: the program's endpoints (NetworkResponse envelope, code 200 = ok). */
package backend;

class OldApi {
    OldApi(StubServer server) {
    }
}
