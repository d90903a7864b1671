-- stand-in data: two database groups (roles) and their userview rows, in the case the database gives them
create role sales;
create role marketing;
insert into userview (uv_user) select role_name from information_schema.roles where lower(role_name) in ('sales', 'marketing');
