/*
 * Groups two authenticated route classes under the storage prefix and hands both the same
 * CaseSystem instance.
 */
package org.melletec.service.akkahttp.storage

import io.swagger.v3.oas.annotations.security.SecurityRequirement
import javax.ws.rs.Path
import org.melletec.infrastructure.akkahttp.route.AuthenticatedRoute
import org.melletec.system.CaseSystem

/**
 * The Swagger annotations document the /storage path as secured by the oauth2 scheme with the
 * openid scope.
 */
@SecurityRequirement(name = "oauth2", scopes = Array("openid"))
@Path("/storage")
class StorageRoutes(val caseSystem: CaseSystem) extends AuthenticatedRoute {
  override val prefix = "storage"

  // Sub-routes are added in the constructor after prefix is initialized, and both receive the same
  // caseSystem.
  addSubRoute(new CaseStorageRoute(caseSystem))
  addSubRoute(new TenantStorageRoute(caseSystem))
}

class CaseStorageRoute(caseSystem: CaseSystem) extends AuthenticatedRoute

class TenantStorageRoute(caseSystem: CaseSystem) extends AuthenticatedRoute
